/*
 * Binds a small empty-state layout: a CardView root with one button and two text views, each
 * required and found by id. Both inflate overloads end in bind, which builds the instance only
 * when all three lookups succeed. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.minevex.feature_alllikes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.feature_alllikes.R;

public final class PlatinumNoNewLikesEmptyStateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as Button; a view of another class under this id would throw a ClassCastException during
   * bind.
   */
  @NonNull
  public final Button buttonPrimary;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewTitle;

  private PlatinumNoNewLikesEmptyStateBinding(@NonNull CardView rootView,
      @NonNull Button buttonPrimary, @NonNull TextView textViewBody,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.textViewBody = textViewBody;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatinumNoNewLikesEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatinumNoNewLikesEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root that bind expects; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.platinum_no_new_likes_empty_state, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatinumNoNewLikesEmptyStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order button, body, title. For example, if buttonPrimary is present and
    // textViewBody is absent, id stays at R.id.textViewBody and textViewTitle is never checked.
    missingId: {
      id = R.id.buttonPrimary;
      Button buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new PlatinumNoNewLikesEmptyStateBinding((CardView) rootView, buttonPrimary,
          textViewBody, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
