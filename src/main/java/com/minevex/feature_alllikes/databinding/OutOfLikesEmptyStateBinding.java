/*
 * Binds the out-of-likes empty-state layout: a CardView root plus nine required children,
 * including two progress bars and four text views. Both inflate overloads end in bind. bind looks
 * up each child by id in a fixed order and constructs the instance only after all nine are found.
 * The first missing child stops binding with a NullPointerException naming its resource. The root
 * is reached through getRoot.
 */
package com.minevex.feature_alllikes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.feature_alllikes.R;

public final class OutOfLikesEmptyStateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, like timerCircleBackground, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBarBackground;

  @NonNull
  public final ProgressBar progressBarMain;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewCtaLine1;

  @NonNull
  public final TextView textViewCtaLine2;

  @NonNull
  public final TextView textViewTimeLeft;

  @NonNull
  public final View timerCircleBackground;

  private OutOfLikesEmptyStateBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBarBackground,
      @NonNull ProgressBar progressBarMain, @NonNull TextView textViewBody,
      @NonNull TextView textViewCtaLine1, @NonNull TextView textViewCtaLine2,
      @NonNull TextView textViewTimeLeft, @NonNull View timerCircleBackground) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageView = imageView;
    this.progressBarBackground = progressBarBackground;
    this.progressBarMain = progressBarMain;
    this.textViewBody = textViewBody;
    this.textViewCtaLine1 = textViewCtaLine1;
    this.textViewCtaLine2 = textViewCtaLine2;
    this.textViewTimeLeft = textViewTimeLeft;
    this.timerCircleBackground = timerCircleBackground;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OutOfLikesEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutOfLikesEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind searches and casts.
    View root = inflater.inflate(R.layout.out_of_likes_empty_state, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent has to be non-null or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutOfLikesEmptyStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Any break skips the return, leaving id at the lookup that failed. For example, if
    // progressBarMain is missing, the message names progressBarMain's resource, and textViewBody
    // and the lookups after it are never attempted.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBarBackground;
      ProgressBar progressBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBackground == null) {
        break missingId;
      }

      id = R.id.progressBarMain;
      ProgressBar progressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMain == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewCtaLine1;
      TextView textViewCtaLine1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCtaLine1 == null) {
        break missingId;
      }

      id = R.id.textViewCtaLine2;
      TextView textViewCtaLine2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCtaLine2 == null) {
        break missingId;
      }

      id = R.id.textViewTimeLeft;
      TextView textViewTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeLeft == null) {
        break missingId;
      }

      id = R.id.timerCircleBackground;
      View timerCircleBackground = ViewBindings.findChildViewById(rootView, id);
      if (timerCircleBackground == null) {
        break missingId;
      }

      // A non-CardView root throws a ClassCastException here, but only after all nine children
      // have been found.
      return new OutOfLikesEmptyStateBinding((CardView) rootView, divider, imageView,
          progressBarBackground, progressBarMain, textViewBody, textViewCtaLine1, textViewCtaLine2,
          textViewTimeLeft, timerCircleBackground);
    }
    // Only the break path gets here; the resource name makes the failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
