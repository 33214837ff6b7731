/*
 * Turns the chat_item_unknown_message_view layout into typed references with a ChatItemView root
 * and two TextView children. It uses the same two child ids as the out-message binding. inflate
 * builds the tree without attaching it, optionally adds it to the parent, then passes the root to
 * bind. bind resolves each child in turn and throws on the first one missing, so a returned
 * binding has every field set.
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

public final class ChatItemUnknownMessageViewBinding implements ViewBinding {
  @NonNull
  private final ChatItemView rootView;

  @NonNull
  public final TextView chatMessageSentTextView;

  @NonNull
  public final TextView chatMessageTextView;

  private ChatItemUnknownMessageViewBinding(@NonNull ChatItemView rootView,
      @NonNull TextView chatMessageSentTextView, @NonNull TextView chatMessageTextView) {
    this.rootView = rootView;
    this.chatMessageSentTextView = chatMessageSentTextView;
    this.chatMessageTextView = chatMessageTextView;
  }

  @Override
  @NonNull
  public ChatItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemUnknownMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemUnknownMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_unknown_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemUnknownMessageViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the error path with break, leaving
    // id set to the view that was not found.
    missingId: {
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

      // The root must be a ChatItemView; any other root type throws ClassCastException here.
      return new ChatItemUnknownMessageViewBinding((ChatItemView) rootView, chatMessageSentTextView,
          chatMessageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
