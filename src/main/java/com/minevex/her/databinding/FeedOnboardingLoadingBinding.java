/*
 * Wraps the feed_onboarding_loading layout, whose ShimmerLayout root is the only bound view,
 * exposed as both feedOnboardingShimmer and getRoot. Both inflate overloads create the layout
 * unattached, add it to the parent only when asked, and bind the root.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevex.her.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class FeedOnboardingLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final ShimmerLayout feedOnboardingShimmer;

  private FeedOnboardingLoadingBinding(@NonNull ShimmerLayout rootView,
      @NonNull ShimmerLayout feedOnboardingShimmer) {
    this.rootView = rootView;
    this.feedOnboardingShimmer = feedOnboardingShimmer;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedOnboardingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedOnboardingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the ShimmerLayout root, not the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_onboarding_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedOnboardingLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShimmerLayout throws ClassCastException here; there is no missing-id
    // path.
    ShimmerLayout shimmerLayout = (ShimmerLayout) rootView;

    return new FeedOnboardingLoadingBinding((ShimmerLayout) rootView, shimmerLayout);
  }
}
