/*
 * Wraps the root view of the feed_v3_ad_post_item layout so callers reach it as a
 * FeedAdPostItemView. Both inflate overloads funnel into bind, which checks for null and casts;
 * the layout has no other bound children.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevex.her.R;
import com.minevex.her.feed.v3.posts.FeedAdPostItemView;

public final class FeedV3AdPostItemBinding implements ViewBinding {
  @NonNull
  private final FeedAdPostItemView rootView;

  private FeedV3AdPostItemBinding(@NonNull FeedAdPostItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FeedAdPostItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3AdPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3AdPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching happens
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_v3_ad_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3AdPostItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FeedV3AdPostItemBinding((FeedAdPostItemView) rootView);
  }
}
