/*
 * Turns the chat_item_out_read layout into typed references whose root is a LinearLayout. inflate
 * builds the tree and hands the root to bind, which finds two TextView children by id. The root is
 * exposed twice, through getRoot and as chatMessageRead, and both name the same object. If a child
 * is missing, bind throws a NullPointerException carrying the resource name of the id that failed.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ChatItemOutReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatMessageRead;

  @NonNull
  public final TextView textViewDelivered;

  @NonNull
  public final TextView textViewRead;

  private ChatItemOutReadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatMessageRead, @NonNull TextView textViewDelivered,
      @NonNull TextView textViewRead) {
    this.rootView = rootView;
    this.chatMessageRead = chatMessageRead;
    this.textViewDelivered = textViewDelivered;
    this.textViewRead = textViewRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemOutReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemOutReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_out_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemOutReadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here: the root view is the chatMessageRead element itself, so it is cast
      // directly. A root that is not a LinearLayout throws ClassCastException before any child is
      // searched.
      LinearLayout chatMessageRead = (LinearLayout) rootView;
      id = R.id.textViewDelivered;
      TextView textViewDelivered = ViewBindings.findChildViewById(rootView, id);
      if (textViewDelivered == null) {
        break missingId;
      }

      id = R.id.textViewRead;
      TextView textViewRead = ViewBindings.findChildViewById(rootView, id);
      if (textViewRead == null) {
        break missingId;
      }

      return new ChatItemOutReadBinding((LinearLayout) rootView, chatMessageRead, textViewDelivered,
          textViewRead);
    }
    // id holds the last value set before the break. For example, it is R.id.textViewRead when only
    // that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
