/*
 * Binds the chat_item_out_image_view layout, rooted at a ChatItemView, to fields for
 * chatMessageImageLoadingProgress, chatMessageImageView and chatMessageSentTextView, with no
 * avatar field. Both inflate overloads build the tree and delegate to bind. bind resolves the
 * three children in that order and constructs the binding only if none is missing. Otherwise it
 * throws a NullPointerException whose message names the first id not found.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.chat.ChatItemView;

public final class ChatItemOutImageViewBinding implements ViewBinding {
  /**
   * Holds bind's cast of the root, which must be a ChatItemView or a ClassCastException is thrown.
   */
  @NonNull
  private final ChatItemView rootView;

  @NonNull
  public final ProgressBar chatMessageImageLoadingProgress;

  @NonNull
  public final ImageView chatMessageImageView;

  @NonNull
  public final TextView chatMessageSentTextView;

  /**
   * Only bind creates instances, after all three lookups return views.
   */
  private ChatItemOutImageViewBinding(@NonNull ChatItemView rootView,
      @NonNull ProgressBar chatMessageImageLoadingProgress, @NonNull ImageView chatMessageImageView,
      @NonNull TextView chatMessageSentTextView) {
    this.rootView = rootView;
    this.chatMessageImageLoadingProgress = chatMessageImageLoadingProgress;
    this.chatMessageImageView = chatMessageImageView;
    this.chatMessageSentTextView = chatMessageSentTextView;
  }

  @Override
  @NonNull
  public ChatItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemOutImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemOutImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root; parent, if any, only sets its
    // layout params.
    View root = inflater.inflate(R.layout.chat_item_out_image_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach happens first, so a bind failure leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static ChatItemOutImageViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Each lookup records its id first. If only chatMessageSentTextView is missing, two lookups
      // succeed and id ends as R.id.chatMessageSentTextView.
      id = R.id.chatMessageImageLoadingProgress;
      // The result is cast to ProgressBar at this assignment, so a view of a different class with
      // this id throws ClassCastException.
      ProgressBar chatMessageImageLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageImageLoadingProgress == null) {
        break missingId;
      }

      id = R.id.chatMessageImageView;
      ImageView chatMessageImageView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageImageView == null) {
        break missingId;
      }

      id = R.id.chatMessageSentTextView;
      TextView chatMessageSentTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageSentTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ChatItemOutImageViewBinding((ChatItemView) rootView,
          chatMessageImageLoadingProgress, chatMessageImageView, chatMessageSentTextView);
    }
    // Converts the failing id to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
