/*
 * Binds the custom_location_pref_view layout to typed references: a ConstraintLayout root holding
 * three TextViews for the location preference, its start and its end. The inflate overloads
 * produce the tree and pass its root to bind. bind finds each TextView by ID and fails on the
 * first missing one, so a returned holder always has all three views.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class CustomLocationPrefViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewPrefLocation;

  @NonNull
  public final TextView textViewPrefLocationEnd;

  @NonNull
  public final TextView textViewPrefLocationStart;

  /**
   * Private; bind is the only caller, after it has checked all three TextViews.
   */
  private CustomLocationPrefViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewPrefLocation, @NonNull TextView textViewPrefLocationEnd,
      @NonNull TextView textViewPrefLocationStart) {
    this.rootView = rootView;
    this.textViewPrefLocation = textViewPrefLocation;
    this.textViewPrefLocationEnd = textViewPrefLocationEnd;
    this.textViewPrefLocationStart = textViewPrefLocationStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLocationPrefViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLocationPrefViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the inflater returns the ConstraintLayout root instead of parent, which
    // bind casts. parent supplies layout params only, and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.custom_location_pref_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLocationPrefViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Lookup order is main, end, start. If end and start were both absent, id stops at
    // textViewPrefLocationEnd, and that is the name reported.
    missingId: {
      id = R.id.textViewPrefLocation;
      TextView textViewPrefLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrefLocation == null) {
        break missingId;
      }

      id = R.id.textViewPrefLocationEnd;
      TextView textViewPrefLocationEnd = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrefLocationEnd == null) {
        break missingId;
      }

      id = R.id.textViewPrefLocationStart;
      TextView textViewPrefLocationStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrefLocationStart == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CustomLocationPrefViewBinding((ConstraintLayout) rootView, textViewPrefLocation,
          textViewPrefLocationEnd, textViewPrefLocationStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
