/*
 * Wraps the feed_composer_link_progress_shim layout, whose only bound view is its ShimmerLayout
 * root, exposed both as linkAttachmentLoadingProgress and through getRoot. inflate builds the
 * layout unattached, adds it to the parent on request, and binds the new root.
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

public final class FeedComposerLinkProgressShimBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final ShimmerLayout linkAttachmentLoadingProgress;

  private FeedComposerLinkProgressShimBinding(@NonNull ShimmerLayout rootView,
      @NonNull ShimmerLayout linkAttachmentLoadingProgress) {
    this.rootView = rootView;
    this.linkAttachmentLoadingProgress = linkAttachmentLoadingProgress;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedComposerLinkProgressShimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedComposerLinkProgressShimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_composer_link_progress_shim, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedComposerLinkProgressShimBinding bind(@NonNull View rootView) {
    // No child ids are looked up, so the only failures here are a null root, reported as
    // "rootView", or a root of another type, which fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShimmerLayout shimmerLayout = (ShimmerLayout) rootView;

    return new FeedComposerLinkProgressShimBinding((ShimmerLayout) rootView, shimmerLayout);
  }
}
