/*
 * Binds the chat_item_out_gif_view layout, rooted at a ChatItemView, to fields for
 * chatMessageGifLoadingProgress, chatMessageImageView and chatMessageSentTextView; unlike the
 * incoming GIF binding, it has no avatar. inflate creates the tree and passes its root to bind,
 * which finds the three children in that order. The binding is built only when all three exist,
 * and the first missing child raises a NullPointerException naming its id.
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

public final class ChatItemOutGifViewBinding implements ViewBinding {
  /**
   * Assigned from bind's cast. A root that is not a ChatItemView throws ClassCastException.
   */
  @NonNull
  private final ChatItemView rootView;

  @NonNull
  public final ProgressBar chatMessageGifLoadingProgress;

  @NonNull
  public final ImageView chatMessageImageView;

  @NonNull
  public final TextView chatMessageSentTextView;

  /**
   * Private, so instances only come from bind once every lookup has succeeded.
   */
  private ChatItemOutGifViewBinding(@NonNull ChatItemView rootView,
      @NonNull ProgressBar chatMessageGifLoadingProgress, @NonNull ImageView chatMessageImageView,
      @NonNull TextView chatMessageSentTextView) {
    this.rootView = rootView;
    this.chatMessageGifLoadingProgress = chatMessageGifLoadingProgress;
    this.chatMessageImageView = chatMessageImageView;
    this.chatMessageSentTextView = chatMessageSentTextView;
  }

  @Override
  @NonNull
  public ChatItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemOutGifViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemOutGifViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the root itself, while parent still provides layout
    // params.
    View root = inflater.inflate(R.layout.chat_item_out_gif_view, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child leaves the root added to parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ChatItemOutGifViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup. If only chatMessageImageView is missing, the progress lookup
      // succeeds and id ends as R.id.chatMessageImageView.
      id = R.id.chatMessageGifLoadingProgress;
      // The assignment casts the result to ProgressBar, so a view of another class with this id
      // throws ClassCastException.
      ProgressBar chatMessageGifLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageGifLoadingProgress == null) {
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

      // Reached only when all three views were found.
      return new ChatItemOutGifViewBinding((ChatItemView) rootView, chatMessageGifLoadingProgress,
          chatMessageImageView, chatMessageSentTextView);
    }
    // Maps the failing id to its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
