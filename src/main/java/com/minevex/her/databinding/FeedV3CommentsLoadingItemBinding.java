/*
 * Binds the feed_v3_comments_loading_item layout, a CommentsLoadingPageView root with a single
 * required progress bar. inflate produces the tree and passes it to bind, which finds the progress
 * bar by id, reuses the root as commentsLoadingPageView, and throws naming the id if the bar is
 * absent.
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
import com.minevex.her.feed.v3.posts.comments.CommentsLoadingPageView;

public final class FeedV3CommentsLoadingItemBinding implements ViewBinding {
  @NonNull
  private final CommentsLoadingPageView rootView;

  @NonNull
  public final ProgressBar commentsLoadingPageProgressBar;

  /**
   * Alias of rootView under the root's layout id.
   */
  @NonNull
  public final CommentsLoadingPageView commentsLoadingPageView;

  private FeedV3CommentsLoadingItemBinding(@NonNull CommentsLoadingPageView rootView,
      @NonNull ProgressBar commentsLoadingPageProgressBar,
      @NonNull CommentsLoadingPageView commentsLoadingPageView) {
    this.rootView = rootView;
    this.commentsLoadingPageProgressBar = commentsLoadingPageProgressBar;
    this.commentsLoadingPageView = commentsLoadingPageView;
  }

  @Override
  @NonNull
  public CommentsLoadingPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3CommentsLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3CommentsLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it is done by the attachToParent
    // branch.
    View root = inflater.inflate(R.layout.feed_v3_comments_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3CommentsLoadingItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    missingId: {
      // The only lookup, so a failure always reports R.id.commentsLoadingPageProgressBar.
      id = R.id.commentsLoadingPageProgressBar;
      ProgressBar commentsLoadingPageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (commentsLoadingPageProgressBar == null) {
        break missingId;
      }

      // Cast after the progress bar check: with a missing bar the NullPointerException wins even
      // if the root is of another class.
      CommentsLoadingPageView commentsLoadingPageView = (CommentsLoadingPageView) rootView;

      return new FeedV3CommentsLoadingItemBinding((CommentsLoadingPageView) rootView,
          commentsLoadingPageProgressBar, commentsLoadingPageView);
    }
    // getResourceName gives the full resource name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
