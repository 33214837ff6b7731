/*
 * Gives typed access to the root of the feed_v3_brand_post_item layout as a FeedBrandPostItemView,
 * with no child views bound. The single-argument inflate defaults to no parent and no attachment,
 * then both paths end in bind.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevex.her.R;
import com.minevex.her.feed.v3.posts.FeedBrandPostItemView;

public final class FeedV3BrandPostItemBinding implements ViewBinding {
  @NonNull
  private final FeedBrandPostItemView rootView;

  private FeedV3BrandPostItemBinding(@NonNull FeedBrandPostItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FeedBrandPostItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3BrandPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3BrandPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params but leaves adding the
    // view to the branch below.
    View root = inflater.inflate(R.layout.feed_v3_brand_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3BrandPostItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails here with a ClassCastException.
    return new FeedV3BrandPostItemBinding((FeedBrandPostItemView) rootView);
  }
}
