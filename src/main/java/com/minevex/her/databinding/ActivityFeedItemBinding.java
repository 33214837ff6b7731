/*
 * Binds the feed item layout, a FrameLayout holding a toolbar and an included content layout that
 * gets its own nested ContentFeedItemBinding. inflate builds R.layout.activity_feed_item and
 * passes the root to bind. bind finds the included root and wraps it, then finds the toolbar, and
 * throws with the resource name of the first id it cannot find.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ActivityFeedItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a plain view, so the included layout's children are reached
   * through it.
   */
  @NonNull
  public final ContentFeedItemBinding feedItemContentLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFeedItemBinding(@NonNull FrameLayout rootView,
      @NonNull ContentFeedItemBinding feedItemContentLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.feedItemContentLayout = feedItemContentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the layout root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.activity_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.feedItemContentLayout;
      View feedItemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedItemContentLayout == null) {
        break missingId;
      }
      // Wrapping happens before the toolbar lookup, so anything thrown by the nested bind comes
      // out ahead of a missing-toolbar error.
      ContentFeedItemBinding binding_feedItemContentLayout = ContentFeedItemBinding.bind(feedItemContentLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast needs the root to be a FrameLayout.
      return new ActivityFeedItemBinding((FrameLayout) rootView, binding_feedItemContentLayout,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
