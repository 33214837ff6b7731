/*
 * Binds the chat_item_in_message_typing_view layout, rooted at a ChatItemView, to fields for its
 * two required children: chatMessageAvatarImageView and chatMessageSentTextView. inflate builds
 * the tree and passes the root to bind, which finds both children by id, in that order, before
 * constructing the binding. If either is absent, bind throws a NullPointerException naming the
 * first missing id.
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

public final class ChatItemInMessageTypingViewBinding implements ViewBinding {
  /**
   * Filled from bind's cast. A root that is not a ChatItemView causes ClassCastException.
   */
  @NonNull
  private final ChatItemView rootView;

  @NonNull
  public final RoundAvatarImageView chatMessageAvatarImageView;

  @NonNull
  public final TextView chatMessageSentTextView;

  /**
   * Only bind constructs instances, after both lookups succeed.
   */
  private ChatItemInMessageTypingViewBinding(@NonNull ChatItemView rootView,
      @NonNull RoundAvatarImageView chatMessageAvatarImageView,
      @NonNull TextView chatMessageSentTextView) {
    this.rootView = rootView;
    this.chatMessageAvatarImageView = chatMessageAvatarImageView;
    this.chatMessageSentTextView = chatMessageSentTextView;
  }

  @Override
  @NonNull
  public ChatItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemInMessageTypingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and therefore no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemInMessageTypingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the root itself; parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.chat_item_in_message_typing_view, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemInMessageTypingViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // If the avatar is missing, control breaks with id equal to R.id.chatMessageAvatarImageView
      // and the second lookup never runs.
      id = R.id.chatMessageAvatarImageView;
      // The assignment casts the result to RoundAvatarImageView, so a view of another class with
      // this id throws ClassCastException.
      RoundAvatarImageView chatMessageAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageAvatarImageView == null) {
        break missingId;
      }

      id = R.id.chatMessageSentTextView;
      TextView chatMessageSentTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageSentTextView == null) {
        break missingId;
      }

      return new ChatItemInMessageTypingViewBinding((ChatItemView) rootView,
          chatMessageAvatarImageView, chatMessageSentTextView);
    }
    // Turns the id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
