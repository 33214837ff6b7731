/*
 * Wraps the chat_item_out_undelivered layout, whose root is a single TextView, in a binding. bind
 * needs no child lookups because the root and chatMessageUndelivered are the same view.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevex.her.R;

public final class ChatItemOutUndeliveredBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView chatMessageUndelivered;

  private ChatItemOutUndeliveredBinding(@NonNull TextView rootView,
      @NonNull TextView chatMessageUndelivered) {
    this.rootView = rootView;
    this.chatMessageUndelivered = chatMessageUndelivered;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemOutUndeliveredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemOutUndeliveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_out_undelivered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemOutUndeliveredBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root would otherwise pass through the cast unnoticed, so
    // it is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // A root that is not a TextView fails this cast with ClassCastException. The same object is
      // passed for both fields below.
      TextView chatMessageUndelivered = (TextView) rootView;

      return new ChatItemOutUndeliveredBinding((TextView) rootView, chatMessageUndelivered);
  }
}
