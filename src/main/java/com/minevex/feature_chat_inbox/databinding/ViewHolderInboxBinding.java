/*
 * Binds the views of the view_holder_inbox layout, one row of the inbox list, to typed fields so
 * the code filling a row can set its avatar, name, preview, timestamp, badge and indicators
 * directly. inflate builds the row and passes its root to bind. bind looks up every required child
 * in a fixed order and constructs the binding only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the row's outer
 * ConstraintLayout, which is the view a list adapter would hold.
 */
package com.minevex.feature_chat_inbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.minevex.coreui.views.MatchTimerView;
import com.minevex.feature_chat_inbox.R;

public final class ViewHolderInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final MaterialCardView cardViewAvatar;

  @NonNull
  public final ConstraintLayout constraintLayoutContent;

  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewSuperLike;

  @NonNull
  public final AppCompatImageView imageViewVerified;

  @NonNull
  public final LinearLayout linearLayoutMessageContent;

  @NonNull
  public final MatchTimerView matchTimerView;

  @NonNull
  public final TextView textViewBadge;

  @NonNull
  public final TextView textViewMessagePreview;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewReMatch;

  @NonNull
  public final TextView textViewTimestamp;

  @NonNull
  public final View viewDivider;

  private ViewHolderInboxBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierLeft,
      @NonNull MaterialCardView cardViewAvatar,
      @NonNull ConstraintLayout constraintLayoutContent, @NonNull ImageView imageViewAvatar,
      @NonNull ImageView imageViewSuperLike, @NonNull AppCompatImageView imageViewVerified,
      @NonNull LinearLayout linearLayoutMessageContent, @NonNull MatchTimerView matchTimerView,
      @NonNull TextView textViewBadge, @NonNull TextView textViewMessagePreview,
      @NonNull TextView textViewName, @NonNull TextView textViewReMatch,
      @NonNull TextView textViewTimestamp, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.barrierLeft = barrierLeft;
    this.cardViewAvatar = cardViewAvatar;
    this.constraintLayoutContent = constraintLayoutContent;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewSuperLike = imageViewSuperLike;
    this.imageViewVerified = imageViewVerified;
    this.linearLayoutMessageContent = linearLayoutMessageContent;
    this.matchTimerView = matchTimerView;
    this.textViewBadge = textViewBadge;
    this.textViewMessagePreview = textViewMessagePreview;
    this.textViewName = textViewName;
    this.textViewReMatch = textViewReMatch;
    this.textViewTimestamp = textViewTimestamp;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row. Adapters usually call the three-argument form with the list as
    // parent and false, so the row's layout params are built for that list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned binding always wraps the row root and
    // never the parent.
    View root = inflater.inflate(R.layout.view_holder_inbox, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderInboxBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants and not the root itself, so views nested
      // inside cardViewAvatar or linearLayoutMessageContent are still found by their ids.
      id = R.id.barrierLeft;
      Barrier barrierLeft = ViewBindings.findChildViewById(rootView, id);
      if (barrierLeft == null) {
        break missingId;
      }

      id = R.id.cardViewAvatar;
      MaterialCardView cardViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAvatar == null) {
        break missingId;
      }

      id = R.id.constraintLayoutContent;
      ConstraintLayout constraintLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContent == null) {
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

      id = R.id.imageViewVerified;
      AppCompatImageView imageViewVerified = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVerified == null) {
        break missingId;
      }

      id = R.id.linearLayoutMessageContent;
      LinearLayout linearLayoutMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMessageContent == null) {
        break missingId;
      }

      id = R.id.matchTimerView;
      MatchTimerView matchTimerView = ViewBindings.findChildViewById(rootView, id);
      if (matchTimerView == null) {
        break missingId;
      }

      id = R.id.textViewBadge;
      TextView textViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadge == null) {
        break missingId;
      }

      id = R.id.textViewMessagePreview;
      TextView textViewMessagePreview = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessagePreview == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewReMatch;
      TextView textViewReMatch = ViewBindings.findChildViewById(rootView, id);
      if (textViewReMatch == null) {
        break missingId;
      }

      id = R.id.textViewTimestamp;
      TextView textViewTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimestamp == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Every reference passed here was checked non-null above. The root cast fails with
      // ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ViewHolderInboxBinding((ConstraintLayout) rootView, barrierLeft, cardViewAvatar,
          constraintLayoutContent, imageViewAvatar, imageViewSuperLike, imageViewVerified,
          linearLayoutMessageContent, matchTimerView, textViewBadge, textViewMessagePreview,
          textViewName, textViewReMatch, textViewTimestamp, viewDivider);
    }
    // id keeps the last id assigned, which is the one whose lookup returned null. For example, a
    // layout without textViewReMatch fails after the first eleven lookups succeed, and the message
    // names textViewReMatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
