/*
 * Gives typed access to the four required children of the chat_item_in_gif_view layout, whose root
 * is a ChatItemView. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up chatMessageAvatarImageView, chatMessageGifLoadingProgress, chatMessageImageView and
 * chatMessageSentTextView in that order, and it constructs the binding only once all four are
 * present. A missing child aborts with a NullPointerException naming its id.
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
import com.minevex.her.util.ui.RoundAvatarImageView;

public final class ChatItemInGifViewBinding implements ViewBinding {
  /**
   * Typed as ChatItemView. bind casts the given view to that class, so binding a tree whose root
   * is another class throws ClassCastException.
   */
  @NonNull
  private final ChatItemView rootView;

  @NonNull
  public final RoundAvatarImageView chatMessageAvatarImageView;

  @NonNull
  public final ProgressBar chatMessageGifLoadingProgress;

  @NonNull
  public final ImageView chatMessageImageView;

  @NonNull
  public final TextView chatMessageSentTextView;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ChatItemInGifViewBinding(@NonNull ChatItemView rootView,
      @NonNull RoundAvatarImageView chatMessageAvatarImageView,
      @NonNull ProgressBar chatMessageGifLoadingProgress, @NonNull ImageView chatMessageImageView,
      @NonNull TextView chatMessageSentTextView) {
    this.rootView = rootView;
    this.chatMessageAvatarImageView = chatMessageAvatarImageView;
    this.chatMessageGifLoadingProgress = chatMessageGifLoadingProgress;
    this.chatMessageImageView = chatMessageImageView;
    this.chatMessageSentTextView = chatMessageSentTextView;
  }

  @Override
  @NonNull
  public ChatItemView getRoot() {
    // Returns the exact view passed to bind.
    return rootView;
  }

  @NonNull
  public static ChatItemInGifViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemInGifViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root itself. parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.chat_item_in_gif_view, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemInGifViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // The id is stored before the lookup. If the avatar is absent, id stays
      // R.id.chatMessageAvatarImageView and none of the later lookups run.
      id = R.id.chatMessageAvatarImageView;
      // The generic lookup result is cast to RoundAvatarImageView at this assignment, so a view
      // with this id of a different class throws ClassCastException here.
      RoundAvatarImageView chatMessageAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageAvatarImageView == null) {
        break missingId;
      }

      id = R.id.chatMessageGifLoadingProgress;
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

      // Reached only when all four views were found non-null.
      return new ChatItemInGifViewBinding((ChatItemView) rootView, chatMessageAvatarImageView,
          chatMessageGifLoadingProgress, chatMessageImageView, chatMessageSentTextView);
    }
    // Turns the int id into its package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
