/*
 * Turns the chat_item_out_message_view layout into typed references. inflate builds the view tree
 * from the layout and passes its root to bind. bind finds two TextView children by id and casts
 * the root to ChatItemView. All three are kept in final fields, so callers reach them without
 * further lookups. A missing child makes bind throw instead of returning a partial binding.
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

public final class ChatItemOutMessageViewBinding implements ViewBinding {
  @NonNull
  private final ChatItemView rootView;

  @NonNull
  public final TextView chatMessageSentTextView;

  @NonNull
  public final TextView chatMessageTextView;

  private ChatItemOutMessageViewBinding(@NonNull ChatItemView rootView,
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
  public static ChatItemOutMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemOutMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root. The parent only
    // supplies layout params, and attaching happens in the addView step below.
    View root = inflater.inflate(R.layout.chat_item_out_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemOutMessageViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so after a break the variable still names the view that was
    // not found.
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

      return new ChatItemOutMessageViewBinding((ChatItemView) rootView, chatMessageSentTextView,
          chatMessageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
