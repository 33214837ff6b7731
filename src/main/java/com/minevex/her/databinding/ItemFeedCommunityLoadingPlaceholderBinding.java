/*
 * Wraps item_feed_community_loading_placeholder, which exposes only its root LinearLayout and no
 * child views. Both inflate overloads end in bind, which has no ids to check and only wraps the
 * root.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevex.her.R;

public final class ItemFeedCommunityLoadingPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemFeedCommunityLoadingPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedCommunityLoadingPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedCommunityLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached. It is attached below only
    // when requested, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_feed_community_loading_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCommunityLoadingPlaceholderBinding bind(@NonNull View rootView) {
    // A null rootView would pass the cast below unchanged and yield a holder whose getRoot returns
    // null. This check instead throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemFeedCommunityLoadingPlaceholderBinding((LinearLayout) rootView);
  }
}
