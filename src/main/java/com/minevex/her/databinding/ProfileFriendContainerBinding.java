/*
 * Binds the friend-action layout, whose root is a LinearLayout, and exposes its buttons and
 * message container as typed fields. The inflate overloads create the tree and hand it to bind.
 * bind finds each of the six required children by ID in a fixed order and throws a
 * NullPointerException naming the first one absent, so a layout missing any of them never yields a
 * partial binding.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ProfileFriendContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptFriendBtn;

  @NonNull
  public final Button addFriendBtn;

  /**
   * A nested LinearLayout found by its own ID, a different view from rootView.
   */
  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final Button messageFriendBtn;

  @NonNull
  public final Button removeFriendBtn;

  @NonNull
  public final ImageButton removeFriendOptionButton;

  private ProfileFriendContainerBinding(@NonNull LinearLayout rootView,
      @NonNull Button acceptFriendBtn, @NonNull Button addFriendBtn,
      @NonNull LinearLayout messageContainer, @NonNull Button messageFriendBtn,
      @NonNull Button removeFriendBtn, @NonNull ImageButton removeFriendOptionButton) {
    this.rootView = rootView;
    this.acceptFriendBtn = acceptFriendBtn;
    this.addFriendBtn = addFriendBtn;
    this.messageContainer = messageContainer;
    this.messageFriendBtn = messageFriendBtn;
    this.removeFriendBtn = removeFriendBtn;
    this.removeFriendOptionButton = removeFriendOptionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFriendContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not turned into LayoutParams, and the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFriendContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get LayoutParams suited to parent;
    // attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.profile_friend_container, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFriendContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the first missing view.
    int id;
    missingId: {
      // The first null in this order ends the block; e.g. with both addFriendBtn and
      // removeFriendBtn absent, the exception names addFriendBtn.
      id = R.id.acceptFriendBtn;
      Button acceptFriendBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptFriendBtn == null) {
        break missingId;
      }

      id = R.id.addFriendBtn;
      Button addFriendBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFriendBtn == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageFriendBtn;
      Button messageFriendBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageFriendBtn == null) {
        break missingId;
      }

      id = R.id.removeFriendBtn;
      Button removeFriendBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeFriendBtn == null) {
        break missingId;
      }

      id = R.id.removeFriendOptionButton;
      ImageButton removeFriendOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (removeFriendOptionButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, only after all child
      // lookups have passed.
      return new ProfileFriendContainerBinding((LinearLayout) rootView, acceptFriendBtn, addFriendBtn,
          messageContainer, messageFriendBtn, removeFriendBtn, removeFriendOptionButton);
    }
    // id holds the ID of the failed lookup, and getResourceName turns it into a readable
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
