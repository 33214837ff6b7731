/*
 * Binds the chat_item_in_message_view layout, rooted at a ChatItemView, to fields for its avatar,
 * chatMessageSentTextView and chatMessageTextView. The inflate overloads create the view tree and
 * hand it to bind. bind looks up the three children in that order and builds the binding only when
 * all are present. The first missing child ends the lookups with a NullPointerException naming its
 * id.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.chat.ChatItemView;
import com.minevex.her.util.ui.RoundAvatarImageView;

public final class ChatItemInMessageViewBinding implements ViewBinding {
  /**
   * Set from bind's cast. A root of another class fails with ClassCastException.
   */
  @NonNull
  private final ChatItemView rootView;

  @NonNull
  public final RoundAvatarImageView chatMessageAvatarImageView;

  @NonNull
  public final TextView chatMessageSentTextView;

  @NonNull
  public final TextView chatMessageTextView;

  /**
   * Private, so every instance comes from bind after all three lookups succeed.
   */
  private ChatItemInMessageViewBinding(@NonNull ChatItemView rootView,
      @NonNull RoundAvatarImageView chatMessageAvatarImageView,
      @NonNull TextView chatMessageSentTextView, @NonNull TextView chatMessageTextView) {
    this.rootView = rootView;
    this.chatMessageAvatarImageView = chatMessageAvatarImageView;
    this.chatMessageSentTextView = chatMessageSentTextView;
    this.chatMessageTextView = chatMessageTextView;
  }

  @Override
  @NonNull
  public ChatItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemInMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemInMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the root, and parent only determines its layout
    // params.
    View root = inflater.inflate(R.layout.chat_item_in_message_view, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened, so a failed bind leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static ChatItemInMessageViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // The id is recorded before each lookup. If only chatMessageTextView is missing, the first
      // two succeed and id ends as R.id.chatMessageTextView.
      id = R.id.chatMessageAvatarImageView;
      // The cast to RoundAvatarImageView happens at this assignment, so a mismatched view class
      // throws ClassCastException here.
      RoundAvatarImageView chatMessageAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageAvatarImageView == null) {
        break missingId;
      }

      id = R.id.chatMessageSentTextView;
      TextView chatMessageSentTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageSentTextView == null) {
        break missingId;
      }

      id = R.id.chatMessageTextView;
      TextView chatMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageTextView == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ChatItemInMessageViewBinding((ChatItemView) rootView, chatMessageAvatarImageView,
          chatMessageSentTextView, chatMessageTextView);
    }
    // Resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
