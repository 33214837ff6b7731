/*
 * Binds the content_feed_item layout to typed references. Its FrameLayout root holds content and
 * comment LinearLayouts, a NestedScrollView, a message EditText and two image buttons. Both
 * inflate overloads funnel into bind, which checks the six children in a fixed order and throws
 * naming the first one it cannot find. Callers reach the views through this holder's public fields
 * and getRoot.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ContentFeedItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageButton imageComment;

  @NonNull
  public final EditText messageBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageButton sendComment;

  /**
   * Private, so instances exist only after bind has found all six children and no field is null.
   */
  private ContentFeedItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout commentLayout, @NonNull LinearLayout contentLayout,
      @NonNull ImageButton imageComment, @NonNull EditText messageBar,
      @NonNull NestedScrollView scrollView, @NonNull ImageButton sendComment) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.contentLayout = contentLayout;
    this.imageComment = imageComment;
    this.messageBar = messageBar;
    this.scrollView = scrollView;
    this.sendComment = sendComment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the FrameLayout root rather than parent, which bind
    // needs for its cast. parent still provides layout params, and must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFeedItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The six lookups run in field order, each under the layout's snake_case ID. A break leaves id
    // on the failing one.
    missingId: {
      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image_comment;
      ImageButton imageComment = ViewBindings.findChildViewById(rootView, id);
      if (imageComment == null) {
        break missingId;
      }

      id = R.id.message_bar;
      EditText messageBar = ViewBindings.findChildViewById(rootView, id);
      if (messageBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_comment;
      ImageButton sendComment = ViewBindings.findChildViewById(rootView, id);
      if (sendComment == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ContentFeedItemBinding((FrameLayout) rootView, commentLayout, contentLayout,
          imageComment, messageBar, scrollView, sendComment);
    }
    // For example, if message_bar and send_comment were both absent, the chain stops at
    // message_bar, the fourth check. Only its name is reported in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
