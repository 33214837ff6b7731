/*
 * Binds the feed_v3_user_post_item layout, whose only bound view is its FeedUserPostItemView root.
 * inflate produces the view, and bind checks it and wraps it.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevex.her.R;
import com.minevex.her.feed.v3.posts.FeedUserPostItemView;

public final class FeedV3UserPostItemBinding implements ViewBinding {
  @NonNull
  private final FeedUserPostItemView rootView;

  private FeedV3UserPostItemBinding(@NonNull FeedUserPostItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FeedUserPostItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3UserPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3UserPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned. Attaching is left to
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_v3_user_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3UserPostItemBinding bind(@NonNull View rootView) {
    // Guards against null explicitly, because a cast of null would pass and leave the binding with
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root of any other view type.
    return new FeedV3UserPostItemBinding((FeedUserPostItemView) rootView);
  }
}
