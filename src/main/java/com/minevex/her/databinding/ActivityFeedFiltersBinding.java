/*
 * Keeps typed references to the views of the feed filters layout, so callers don't repeat id
 * lookups. Both inflate overloads build the layout from R.layout.activity_feed_filters and pass
 * the new root to bind. bind looks up all twelve child views by id and builds the binding only
 * when every one of them is found. Code that already holds an inflated view calls bind directly.
 * Once built, the binding never changes, and getRoot returns the ConstraintLayout root for the
 * caller to display.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appyvet.materialrangebar.RangeBar;
import com.minevex.her.R;

/**
 * Every public field is final and non-null after construction, because the only constructor is
 * private and bind reaches it only after all lookups have succeeded.
 */
public final class ActivityFeedFiltersBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Distance control from the materialrangebar library, typed as RangeBar so callers need no cast.
   */
  @NonNull
  public final RangeBar feedFiltersDistanceBar;

  @NonNull
  public final TextView feedFiltersDistanceIndicator;

  @NonNull
  public final TextView feedFiltersDistanceLabel;

  @NonNull
  public final Guideline feedFiltersEndGuideline;

  @NonNull
  public final Button feedFiltersLikedMeButton;

  @NonNull
  public final Button feedFiltersMatchesButton;

  @NonNull
  public final Button feedFiltersNearbyButton;

  @NonNull
  public final Button feedFiltersProfilesYouLikedButton;

  /**
   * Typed as a TextView, not a Button, so only TextView members are reachable through this field.
   */
  @NonNull
  public final TextView feedFiltersResetButton;

  @NonNull
  public final Guideline feedFiltersStartGuideline;

  @NonNull
  public final TextView feedFiltersTitle;

  @NonNull
  public final Toolbar feedFiltersToolbar;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument.
   */
  private ActivityFeedFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RangeBar feedFiltersDistanceBar, @NonNull TextView feedFiltersDistanceIndicator,
      @NonNull TextView feedFiltersDistanceLabel, @NonNull Guideline feedFiltersEndGuideline,
      @NonNull Button feedFiltersLikedMeButton, @NonNull Button feedFiltersMatchesButton,
      @NonNull Button feedFiltersNearbyButton,
      @NonNull Button feedFiltersProfilesYouLikedButton, @NonNull TextView feedFiltersResetButton,
      @NonNull Guideline feedFiltersStartGuideline, @NonNull TextView feedFiltersTitle,
      @NonNull Toolbar feedFiltersToolbar) {
    this.rootView = rootView;
    this.feedFiltersDistanceBar = feedFiltersDistanceBar;
    this.feedFiltersDistanceIndicator = feedFiltersDistanceIndicator;
    this.feedFiltersDistanceLabel = feedFiltersDistanceLabel;
    this.feedFiltersEndGuideline = feedFiltersEndGuideline;
    this.feedFiltersLikedMeButton = feedFiltersLikedMeButton;
    this.feedFiltersMatchesButton = feedFiltersMatchesButton;
    this.feedFiltersNearbyButton = feedFiltersNearbyButton;
    this.feedFiltersProfilesYouLikedButton = feedFiltersProfilesYouLikedButton;
    this.feedFiltersResetButton = feedFiltersResetButton;
    this.feedFiltersStartGuideline = feedFiltersStartGuideline;
    this.feedFiltersTitle = feedFiltersTitle;
    this.feedFiltersToolbar = feedFiltersToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With a null parent, the root's
   * layout_ attributes produce no layout params, so the container it is later placed in decides
   * its size.
   */
  @NonNull
  public static ActivityFeedFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the new layout root, and bind needs that
    // root. Passing parent still lets the root's layout_ attributes become layout params.
    View root = inflater.inflate(R.layout.activity_feed_filters, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in a fixed order and stops at the first one that returns null. For example,
   * if a layout lacks both the distance bar and the toolbar, the error names
   * feedFiltersDistanceBar.
   */
  @NonNull
  public static ActivityFeedFiltersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return, so control reaches the error code below
    // with id still holding the id that failed.
    missingId: {
      id = R.id.feedFiltersDistanceBar;
      RangeBar feedFiltersDistanceBar = ViewBindings.findChildViewById(rootView, id);
      if (feedFiltersDistanceBar == null) {
        break missingId;
      }

      id = R.id.feedFiltersDistanceIndicator;
      TextView feedFiltersDistanceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (feedFiltersDistanceIndicator == null) {
        break missingId;
      }

      id = R.id.feedFiltersDistanceLabel;
      TextView feedFiltersDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (feedFiltersDistanceLabel == null) {
        break missingId;
      }

      id = R.id.feedFiltersEndGuideline;
      Guideline feedFiltersEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (feedFiltersEndGuideline == null) {
        break missingId;
      }

      id = R.id.feedFiltersLikedMeButton;
      Button feedFiltersLikedMeButton = ViewBindings.findChildViewById(rootView, id);
      if (feedFiltersLikedMeButton == null) {
        break missingId;
      }

      id = R.id.feedFiltersMatchesButton;
      Button feedFiltersMatchesButton = ViewBindings.findChildViewById(rootView, id);
      if (feedFiltersMatchesButton == null) {
        break missingId;
      }

      id = R.id.feedFiltersNearbyButton;
      Button feedFiltersNearbyButton = ViewBindings.findChildViewById(rootView, id);
      if (feedFiltersNearbyButton == null) {
        break missingId;
      }

      id = R.id.feedFiltersProfilesYouLikedButton;
      Button feedFiltersProfilesYouLikedButton = ViewBindings.findChildViewById(rootView, id);
      if (feedFiltersProfilesYouLikedButton == null) {
        break missingId;
      }

      id = R.id.feedFiltersResetButton;
      TextView feedFiltersResetButton = ViewBindings.findChildViewById(rootView, id);
      if (feedFiltersResetButton == null) {
        break missingId;
      }

      id = R.id.feedFiltersStartGuideline;
      Guideline feedFiltersStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (feedFiltersStartGuideline == null) {
        break missingId;
      }

      id = R.id.feedFiltersTitle;
      TextView feedFiltersTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedFiltersTitle == null) {
        break missingId;
      }

      id = R.id.feedFiltersToolbar;
      Toolbar feedFiltersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (feedFiltersToolbar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast assumes the given root is a
      // ConstraintLayout; any other root type ends in a ClassCastException here.
      return new ActivityFeedFiltersBinding((ConstraintLayout) rootView, feedFiltersDistanceBar,
          feedFiltersDistanceIndicator, feedFiltersDistanceLabel, feedFiltersEndGuideline,
          feedFiltersLikedMeButton, feedFiltersMatchesButton, feedFiltersNearbyButton,
          feedFiltersProfilesYouLikedButton, feedFiltersResetButton, feedFiltersStartGuideline,
          feedFiltersTitle, feedFiltersToolbar);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
