/*
 * Binds the feed_v3_communities_loading_progress layout: a FrameLayout root wrapping a
 * ShimmerRecyclerView. bind treats the root as communitiesLoadingProgress and looks up the shimmer
 * list by its snake_case id, returning the binding or throwing if it is absent.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.minevex.her.R;

public final class FeedV3CommunitiesLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Points at the root itself rather than a child.
   */
  @NonNull
  public final FrameLayout communitiesLoadingProgress;

  @NonNull
  public final ShimmerRecyclerView shimmerRecyclerView;

  private FeedV3CommunitiesLoadingProgressBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout communitiesLoadingProgress,
      @NonNull ShimmerRecyclerView shimmerRecyclerView) {
    this.rootView = rootView;
    this.communitiesLoadingProgress = communitiesLoadingProgress;
    this.shimmerRecyclerView = shimmerRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3CommunitiesLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3CommunitiesLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from the parent even when attachToParent is false, because the parent
    // is still handed to the inflater.
    View root = inflater.inflate(R.layout.feed_v3_communities_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3CommunitiesLoadingProgressBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    missingId: {
      FrameLayout communitiesLoadingProgress = (FrameLayout) rootView;

      // Looked up under the snake_case id shimmer_recycler_view, which is also the name a failure
      // reports.
      id = R.id.shimmer_recycler_view;
      ShimmerRecyclerView shimmerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecyclerView == null) {
        break missingId;
      }

      // Reached only when the shimmer view was found, so both fields are non-null.
      return new FeedV3CommunitiesLoadingProgressBinding((FrameLayout) rootView,
          communitiesLoadingProgress, shimmerRecyclerView);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
