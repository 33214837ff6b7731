/*
 * Binds one conversation row inside a ConstraintLayout root: name, last message, status, online
 * and your-turn labels, a profile image and verified image parts. inflate builds the row,
 * attaching it if asked, and then bind looks up nine children by id in a fixed order. bind throws
 * on the first child that is missing. The root is exposed twice, through getRoot and through
 * conversationCell, and both refer to the same view.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ItemConversationBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is also stored as conversationCell.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id. bind stores the root here, so any change made through this field also
   * changes the view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout conversationCell;

  @NonNull
  public final TextView conversationLastMessage;

  @NonNull
  public final TextView conversationName;

  @NonNull
  public final TextView conversationStatusTextView;

  @NonNull
  public final ImageView conversationVerifiedImageView;

  @NonNull
  public final TextView conversationYourTurn;

  @NonNull
  public final RelativeLayout conversationYourTurnLayout;

  @NonNull
  public final TextView onlineIndicator;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RelativeLayout verifiedImageLayout;

  /**
   * Private, so objects come only from bind after all nine lookups have succeeded.
   */
  private ItemConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conversationCell, @NonNull TextView conversationLastMessage,
      @NonNull TextView conversationName, @NonNull TextView conversationStatusTextView,
      @NonNull ImageView conversationVerifiedImageView, @NonNull TextView conversationYourTurn,
      @NonNull RelativeLayout conversationYourTurnLayout, @NonNull TextView onlineIndicator,
      @NonNull ImageView profileImage, @NonNull RelativeLayout verifiedImageLayout) {
    this.rootView = rootView;
    this.conversationCell = conversationCell;
    this.conversationLastMessage = conversationLastMessage;
    this.conversationName = conversationName;
    this.conversationStatusTextView = conversationStatusTextView;
    this.conversationVerifiedImageView = conversationVerifiedImageView;
    this.conversationYourTurn = conversationYourTurn;
    this.conversationYourTurnLayout = conversationYourTurnLayout;
    this.onlineIndicator = onlineIndicator;
    this.profileImage = profileImage;
    this.verifiedImageLayout = verifiedImageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params on the XML root are not applied to any container; the
    // three-argument form takes a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the row's own root comes back; the parent only provides layout params.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error path can name whichever view was missing.
    int id;
    missingId: {
      // This cast runs before id is first set, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error. Every break comes after an
      // assignment to id, so id is always set when it is read.
      ConstraintLayout conversationCell = (ConstraintLayout) rootView;

      // The layout id uses the spelling conversation_last_message while the field is
      // conversationLastMessage; both spellings occur across these lookups.
      id = R.id.conversation_last_message;
      TextView conversationLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (conversationLastMessage == null) {
        break missingId;
      }

      id = R.id.conversation_name;
      TextView conversationName = ViewBindings.findChildViewById(rootView, id);
      if (conversationName == null) {
        break missingId;
      }

      id = R.id.conversationStatusTextView;
      TextView conversationStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (conversationStatusTextView == null) {
        break missingId;
      }

      id = R.id.conversationVerifiedImageView;
      ImageView conversationVerifiedImageView = ViewBindings.findChildViewById(rootView, id);
      if (conversationVerifiedImageView == null) {
        break missingId;
      }

      id = R.id.conversation_your_turn;
      TextView conversationYourTurn = ViewBindings.findChildViewById(rootView, id);
      if (conversationYourTurn == null) {
        break missingId;
      }

      id = R.id.conversation_your_turn_layout;
      RelativeLayout conversationYourTurnLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationYourTurnLayout == null) {
        break missingId;
      }

      id = R.id.online_indicator;
      TextView onlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onlineIndicator == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The last of the nine lookups; if it returns null, the error names verifiedImageLayout.
      id = R.id.verifiedImageLayout;
      RelativeLayout verifiedImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifiedImageLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as conversationCell.
      return new ItemConversationBinding((ConstraintLayout) rootView, conversationCell,
          conversationLastMessage, conversationName, conversationStatusTextView,
          conversationVerifiedImageView, conversationYourTurn, conversationYourTurnLayout,
          onlineIndicator, profileImage, verifiedImageLayout);
    }
    // The message uses the layout spelling of the id, not the field name; a missing online label
    // gives a message ending in id/online_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
