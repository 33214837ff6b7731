/*
 * Gives typed access to the feed_v3_unknown_post_type_item layout. The layout has no child views
 * bound, so the binding carries only its FeedUnknownPostTypeItemView root, which inflate creates
 * and bind casts.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevex.her.R;
import com.minevex.her.feed.v3.posts.FeedUnknownPostTypeItemView;

public final class FeedV3UnknownPostTypeItemBinding implements ViewBinding {
  @NonNull
  private final FeedUnknownPostTypeItemView rootView;

  private FeedV3UnknownPostTypeItemBinding(@NonNull FeedUnknownPostTypeItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FeedUnknownPostTypeItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3UnknownPostTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3UnknownPostTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root for the cast in bind. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.feed_v3_unknown_post_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3UnknownPostTypeItemBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this check is what stops a null root. Casting null
    // would succeed and produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FeedUnknownPostTypeItemView.
    return new FeedV3UnknownPostTypeItemBinding((FeedUnknownPostTypeItemView) rootView);
  }
}
