/*
 * Binds the review screen's layout to typed references. inflate builds the view tree from
 * activity_review and passes its root to bind. bind finds each required child by ID, wraps the
 * included congratulations view in its own binding, and keeps every result in a final field.
 * Callers read these fields instead of searching the tree again. A missing view fails at bind
 * time, and the error names that view's ID.
 */
package com.calmetec.feature_review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmetec.feature_review.R;
import com.minevex.coreui.databinding.ViewCongratulationsBinding;

public final class ActivityReviewBinding implements ViewBinding {
  /**
   * Private, and read only through getRoot, which returns it typed as ConstraintLayout rather than
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRateTheApp;

  @NonNull
  public final CardView cardViewInformation;

  @NonNull
  public final FrameLayout frameLayoutLoading;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewDiamond;

  @NonNull
  public final ImageView imageViewStars;

  /**
   * Holds a nested binding rather than a view, so its fields reach into the included layout; its
   * root is the view found under the includeCongratulations ID.
   */
  @NonNull
  public final ViewCongratulationsBinding includeCongratulations;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewFreePremium;

  @NonNull
  public final TextView textViewTitle;

  private ActivityReviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonRateTheApp,
      @NonNull CardView cardViewInformation, @NonNull FrameLayout frameLayoutLoading,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewDiamond,
      @NonNull ImageView imageViewStars, @NonNull ViewCongratulationsBinding includeCongratulations,
      @NonNull TextView textViewBody, @NonNull TextView textViewFreePremium,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonRateTheApp = buttonRateTheApp;
    this.cardViewInformation = cardViewInformation;
    this.frameLayoutLoading = frameLayoutLoading;
    this.imageViewClose = imageViewClose;
    this.imageViewDiamond = imageViewDiamond;
    this.imageViewStars = imageViewStars;
    this.includeCongratulations = includeCongratulations;
    this.textViewBody = textViewBody;
    this.textViewFreePremium = textViewFreePremium;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * without a check.
   */
  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent without
    // adding the view; whether to attach is decided only by the check below.
    View root = inflater.inflate(R.layout.activity_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that holds all ten required children, or the cast at the
   * end fails with ClassCastException.
   */
  @NonNull
  public static ActivityReviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Lookups run in a fixed order, so when several views are absent the exception names the first
    // in that order. For example, with both textViewBody and textViewTitle absent, id still holds
    // textViewBody's ID when the block is left.
    missingId: {
      id = R.id.buttonRateTheApp;
      Button buttonRateTheApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonRateTheApp == null) {
        break missingId;
      }

      id = R.id.cardViewInformation;
      CardView cardViewInformation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInformation == null) {
        break missingId;
      }

      id = R.id.frameLayoutLoading;
      FrameLayout frameLayoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutLoading == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewDiamond;
      ImageView imageViewDiamond = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDiamond == null) {
        break missingId;
      }

      id = R.id.imageViewStars;
      ImageView imageViewStars = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStars == null) {
        break missingId;
      }

      id = R.id.includeCongratulations;
      View includeCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (includeCongratulations == null) {
        break missingId;
      }
      // Any exception from ViewCongratulationsBinding.bind leaves this method here, before
      // textViewBody and the later views are looked up.
      ViewCongratulationsBinding binding_includeCongratulations = ViewCongratulationsBinding.bind(includeCongratulations);

      id = R.id.textViewBody;
      TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewFreePremium;
      TextView textViewFreePremium = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreePremium == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so every field of the new binding is
      // non-null as annotated.
      return new ActivityReviewBinding((ConstraintLayout) rootView, buttonRateTheApp,
          cardViewInformation, frameLayoutLoading, imageViewClose, imageViewDiamond, imageViewStars,
          binding_includeCongratulations, textViewBody, textViewFreePremium, textViewTitle);
    }
    // Turns the numeric ID into its resource name, so the message says which view the layout
    // lacks; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising the failure here makes a layout that lacks a view fail at bind time, not later at
    // the view's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
