/*
 * Gives typed access to the activity_thirst_mode_purchase layout: background, thirst-mode and
 * close images, a full-screen Lottie animation, title and body texts, a progress bar and a
 * purchase button. inflate builds the tree and passes its root to bind. bind looks up eight
 * children by id and takes the ninth field from the root itself. The private constructor runs only
 * once every lookup has succeeded, so none of the final fields is null.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.minevex.her.R;

public final class ActivityThirstModePurchaseBinding implements ViewBinding {
  /**
   * The layout root as a ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final LottieAnimationView mainFullscreenLottieAnimation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button purchaseButton;

  @NonNull
  public final ImageView thirstModeImageView;

  /**
   * Points to the same object as rootView, because the layout's root carries this id. No child
   * lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout thirstModePurchaseLayout;

  @NonNull
  public final TextView titleTextView;

  private ActivityThirstModePurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull TextView bodyTextView,
      @NonNull ImageView closeImageView, @NonNull LottieAnimationView mainFullscreenLottieAnimation,
      @NonNull ProgressBar progressBar, @NonNull Button purchaseButton,
      @NonNull ImageView thirstModeImageView, @NonNull ConstraintLayout thirstModePurchaseLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.bodyTextView = bodyTextView;
    this.closeImageView = closeImageView;
    this.mainFullscreenLottieAnimation = mainFullscreenLottieAnimation;
    this.progressBar = progressBar;
    this.purchaseButton = purchaseButton;
    this.thirstModeImageView = thirstModeImageView;
    this.thirstModePurchaseLayout = thirstModePurchaseLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirstModePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirstModePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent. The
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_thirst_mode_purchase, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. Adding
    // after inflation keeps the root as bind's argument.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirstModePurchaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    // The first child not found ends the block with its id still in id. For example, with both
    // progressBar and titleTextView absent, the message names progressBar.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.mainFullscreenLottieAnimation;
      LottieAnimationView mainFullscreenLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (mainFullscreenLottieAnimation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.purchaseButton;
      Button purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.thirstModeImageView;
      ImageView thirstModeImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirstModeImageView == null) {
        break missingId;
      }

      // Taken straight from the root instead of searched among its children, so this step cannot
      // break out. A root that is not a ConstraintLayout throws ClassCastException here, before
      // titleTextView is even looked up.
      ConstraintLayout thirstModePurchaseLayout = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The same root object fills both rootView and
      // thirstModePurchaseLayout.
      return new ActivityThirstModePurchaseBinding((ConstraintLayout) rootView, backgroundImageView,
          bodyTextView, closeImageView, mainFullscreenLottieAnimation, progressBar, purchaseButton,
          thirstModeImageView, thirstModePurchaseLayout, titleTextView);
    }
    // getResourceName gives the package:type/entry form of the missing id, so the message names
    // the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
