/*
 * Gives typed access to the feed_v3_loading_item layout, whose root is a FeedLoadingPageView
 * holding one progress bar. inflate builds the tree and hands its root to bind. bind finds the
 * progress bar and casts the root, then either returns a fully populated binding or throws naming
 * the missing id.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.feed.v3.posts.FeedLoadingPageView;

public final class FeedV3LoadingItemBinding implements ViewBinding {
  @NonNull
  private final FeedLoadingPageView rootView;

  @NonNull
  public final ProgressBar feedLoadingPageProgressBar;

  /**
   * This refers to the same object as rootView, set from the root cast and not from a child
   * lookup.
   */
  @NonNull
  public final FeedLoadingPageView feedLoadingPageView;

  private FeedV3LoadingItemBinding(@NonNull FeedLoadingPageView rootView,
      @NonNull ProgressBar feedLoadingPageProgressBar,
      @NonNull FeedLoadingPageView feedLoadingPageView) {
    this.rootView = rootView;
    this.feedLoadingPageProgressBar = feedLoadingPageProgressBar;
    this.feedLoadingPageView = feedLoadingPageView;
  }

  @Override
  @NonNull
  public FeedLoadingPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3LoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3LoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new view is attached by hand after inflating, so the returned root is the item itself
    // and not the parent. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.feed_v3_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3LoadingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feedLoadingPageProgressBar;
      ProgressBar feedLoadingPageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (feedLoadingPageProgressBar == null) {
        break missingId;
      }

      FeedLoadingPageView feedLoadingPageView = (FeedLoadingPageView) rootView;

      return new FeedV3LoadingItemBinding((FeedLoadingPageView) rootView,
          feedLoadingPageProgressBar, feedLoadingPageView);
    }
    // This is reached only by the break, when the progress bar lookup returned null.
    // getResourceName gives the full id in the form package:id/feedLoadingPageProgressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
