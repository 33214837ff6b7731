/*
 * Binds the chat_item_loading_view layout, rooted at a ChatItemView, to its single required child,
 * chatMessageSentTextView. inflate builds the tree and calls bind. bind returns a binding only if
 * that child is found, and otherwise throws a NullPointerException naming its id.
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

public final class ChatItemLoadingViewBinding implements ViewBinding {
  /**
   * Comes from bind's cast, so the root must be a ChatItemView or a ClassCastException is thrown.
   */
  @NonNull
  private final ChatItemView rootView;

  @NonNull
  public final TextView chatMessageSentTextView;

  /**
   * Only bind calls this, after the lookup succeeds.
   */
  private ChatItemLoadingViewBinding(@NonNull ChatItemView rootView,
      @NonNull TextView chatMessageSentTextView) {
    this.rootView = rootView;
    this.chatMessageSentTextView = chatMessageSentTextView;
  }

  @Override
  @NonNull
  public ChatItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.chat_item_loading_view, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemLoadingViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // With one lookup, a break always reports R.id.chatMessageSentTextView.
      id = R.id.chatMessageSentTextView;
      TextView chatMessageSentTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageSentTextView == null) {
        break missingId;
      }

      return new ChatItemLoadingViewBinding((ChatItemView) rootView, chatMessageSentTextView);
    }
    // Gives the package:type/entry name of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
