/*
 * Binds the views of the max-swipes-reached premium layout into one object whose public fields
 * give typed access to them. Either inflate overload creates the view tree and passes it to bind,
 * or bind can be called on a tree inflated elsewhere. bind looks up each required child by ID,
 * stops at the first one absent and throws naming it, and otherwise builds the instance. The root
 * must be a PremiumSubscribeViewMaxSwipesReached, and that same object is exposed both by
 * getRoot() and as maxSwipesReachedWrapper.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.premium.PremiumSubscribeViewMaxSwipesReached;

public final class PremiumSubscribeViewMaxSwipesReachedBinding implements ViewBinding {
  @NonNull
  private final PremiumSubscribeViewMaxSwipesReached rootView;

  @NonNull
  public final ProgressBar countDownProgressBar;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final Button maxSwipesReachedPremiumButton;

  /**
   * Not found by lookup: bind casts the root itself into this field, so it is the same view that
   * getRoot() returns.
   */
  @NonNull
  public final PremiumSubscribeViewMaxSwipesReached maxSwipesReachedWrapper;

  @NonNull
  public final TextView outOfSwipesCheckTomorrow;

  @NonNull
  public final TextView outOfSwipesGetMore;

  @NonNull
  public final TextView outOfSwipesTitle;

  @NonNull
  public final TextView outOfSwipesUpgradeToGetUnlimited;

  @NonNull
  public final ProgressBar progressBarBg;

  private PremiumSubscribeViewMaxSwipesReachedBinding(
      @NonNull PremiumSubscribeViewMaxSwipesReached rootView,
      @NonNull ProgressBar countDownProgressBar, @NonNull TextView countdownText,
      @NonNull Button maxSwipesReachedPremiumButton,
      @NonNull PremiumSubscribeViewMaxSwipesReached maxSwipesReachedWrapper,
      @NonNull TextView outOfSwipesCheckTomorrow, @NonNull TextView outOfSwipesGetMore,
      @NonNull TextView outOfSwipesTitle, @NonNull TextView outOfSwipesUpgradeToGetUnlimited,
      @NonNull ProgressBar progressBarBg) {
    this.rootView = rootView;
    this.countDownProgressBar = countDownProgressBar;
    this.countdownText = countdownText;
    this.maxSwipesReachedPremiumButton = maxSwipesReachedPremiumButton;
    this.maxSwipesReachedWrapper = maxSwipesReachedWrapper;
    this.outOfSwipesCheckTomorrow = outOfSwipesCheckTomorrow;
    this.outOfSwipesGetMore = outOfSwipesGetMore;
    this.outOfSwipesTitle = outOfSwipesTitle;
    this.outOfSwipesUpgradeToGetUnlimited = outOfSwipesUpgradeToGetUnlimited;
    this.progressBarBg = progressBarBg;
  }

  @Override
  @NonNull
  public PremiumSubscribeViewMaxSwipesReached getRoot() {
    // Returns the concrete custom view type rather than plain View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static PremiumSubscribeViewMaxSwipesReachedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes get no LayoutParams, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumSubscribeViewMaxSwipesReachedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build LayoutParams suited to
    // parent, while the attach itself is left to the explicit addView below.
    View root = inflater.inflate(R.layout.premium_subscribe_view_max_swipes_reached, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so the returned object refers to the views now inside parent.
    return bind(root);
  }

  @NonNull
  public static PremiumSubscribeViewMaxSwipesReachedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names the first
      // of them here, e.g. countDownProgressBar before countdownText.
      id = R.id.countDownProgressBar;
      ProgressBar countDownProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (countDownProgressBar == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.maxSwipesReachedPremiumButton;
      Button maxSwipesReachedPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (maxSwipesReachedPremiumButton == null) {
        break missingId;
      }

      // No lookup and no change to id here; a root that is not a
      // PremiumSubscribeViewMaxSwipesReached fails with ClassCastException rather than with the
      // missing-view exception.
      PremiumSubscribeViewMaxSwipesReached maxSwipesReachedWrapper = (PremiumSubscribeViewMaxSwipesReached) rootView;

      id = R.id.outOfSwipesCheckTomorrow;
      TextView outOfSwipesCheckTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (outOfSwipesCheckTomorrow == null) {
        break missingId;
      }

      id = R.id.outOfSwipesGetMore;
      TextView outOfSwipesGetMore = ViewBindings.findChildViewById(rootView, id);
      if (outOfSwipesGetMore == null) {
        break missingId;
      }

      id = R.id.outOfSwipesTitle;
      TextView outOfSwipesTitle = ViewBindings.findChildViewById(rootView, id);
      if (outOfSwipesTitle == null) {
        break missingId;
      }

      id = R.id.outOfSwipesUpgradeToGetUnlimited;
      TextView outOfSwipesUpgradeToGetUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (outOfSwipesUpgradeToGetUnlimited == null) {
        break missingId;
      }

      id = R.id.progressBarBg;
      ProgressBar progressBarBg = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBg == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is cast again for the rootView
      // field, so rootView and maxSwipesReachedWrapper hold one object.
      return new PremiumSubscribeViewMaxSwipesReachedBinding((PremiumSubscribeViewMaxSwipesReached) rootView,
          countDownProgressBar, countdownText, maxSwipesReachedPremiumButton,
          maxSwipesReachedWrapper, outOfSwipesCheckTomorrow, outOfSwipesGetMore, outOfSwipesTitle,
          outOfSwipesUpgradeToGetUnlimited, progressBarBg);
    }
    // Reached only through a break, with id still holding the failed lookup's ID; getResourceName
    // gives a "package:type/entry" string, e.g. ending in "id/countdownText" when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
