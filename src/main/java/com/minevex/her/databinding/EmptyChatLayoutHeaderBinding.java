/*
 * Binds the header of the empty-chat screen, a ConstraintLayout holding an avatar card, a circular
 * time indicator with its text, and a super-like group and image. inflate builds the layout and
 * passes it to bind, which looks up seven required children in order and builds the binding only
 * when all are found; otherwise it throws naming the first missing ID. No field refers to the root
 * itself, so getRoot is the only way to reach it.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.minevex.her.R;

public final class EmptyChatLayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewAvatar;

  @NonNull
  public final CardView cardViewProgress;

  @NonNull
  public final Group groupSuperLike;

  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewSuperLike;

  @NonNull
  public final CircularProgressIndicator progressBarTime;

  @NonNull
  public final TextView textViewProgress;

  private EmptyChatLayoutHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewAvatar, @NonNull CardView cardViewProgress,
      @NonNull Group groupSuperLike, @NonNull ImageView imageViewAvatar,
      @NonNull ImageView imageViewSuperLike,
      @NonNull CircularProgressIndicator progressBarTime, @NonNull TextView textViewProgress) {
    this.rootView = rootView;
    this.cardViewAvatar = cardViewAvatar;
    this.cardViewProgress = cardViewProgress;
    this.groupSuperLike = groupSuperLike;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewSuperLike = imageViewSuperLike;
    this.progressBarTime = progressBarTime;
    this.textViewProgress = textViewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyChatLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyChatLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; passing false makes inflate return the header root
    // itself, which bind needs.
    View root = inflater.inflate(R.layout.empty_chat_layout_header, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyChatLayoutHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first and breaks out of this block on null, which skips the
    // constructor call and falls through to the throw.
    missingId: {
      id = R.id.cardViewAvatar;
      MaterialCardView cardViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAvatar == null) {
        break missingId;
      }

      id = R.id.cardViewProgress;
      CardView cardViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProgress == null) {
        break missingId;
      }

      id = R.id.groupSuperLike;
      // A ConstraintLayout Group is a helper found by ID like any view, so a missing Group fails
      // the bind the same way a missing visible view does.
      Group groupSuperLike = ViewBindings.findChildViewById(rootView, id);
      if (groupSuperLike == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      ImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewSuperLike;
      ImageView imageViewSuperLike = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSuperLike == null) {
        break missingId;
      }

      id = R.id.progressBarTime;
      CircularProgressIndicator progressBarTime = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTime == null) {
        break missingId;
      }

      id = R.id.textViewProgress;
      TextView textViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgress == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new EmptyChatLayoutHeaderBinding((ConstraintLayout) rootView, cardViewAvatar,
          cardViewProgress, groupSuperLike, imageViewAvatar, imageViewSuperLike, progressBarTime,
          textViewProgress);
    }
    // Example: with every view present except textViewProgress, the last value written to id is
    // R.id.textViewProgress, so the exception text is the fixed prefix followed by that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
