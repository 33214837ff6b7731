/*
 * Holds typed references to the views of the activity_new_profile layout: a CoordinatorLayout root
 * with a loading ProgressBar, a NewProfileView and a Toolbar. Both inflate overloads inflate the
 * layout unattached and hand the root to bind. bind looks up each child by id and builds the
 * binding only when all three are found. A missing child throws with that view's resource name, so
 * a layout edit that drops or renames one of these ids fails at bind time.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.profile.NewProfileView;

public final class ActivityNewProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar newProfileLoadingIndicator;

  @NonNull
  public final NewProfileView newProfileView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNewProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull ProgressBar newProfileLoadingIndicator, @NonNull NewProfileView newProfileView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.newProfileLoadingIndicator = newProfileLoadingIndicator;
    this.newProfileView = newProfileView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is left to the
    // addView below so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_new_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it holds the id of the view that was missing,
    // and the exception message reports that view.
    missingId: {
      id = R.id.newProfileLoadingIndicator;
      ProgressBar newProfileLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newProfileLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.newProfileView;
      NewProfileView newProfileView = ViewBindings.findChildViewById(rootView, id);
      if (newProfileView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout.
      return new ActivityNewProfileBinding((CoordinatorLayout) rootView, newProfileLoadingIndicator, newProfileView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
