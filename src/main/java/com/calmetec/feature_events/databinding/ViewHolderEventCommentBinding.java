/*
 * Binds the view_holder_event_comment layout, whose ConstraintLayout root holds nine required
 * children: two cards, two images, four text views and a plain View. inflate builds the layout and
 * hands its root to bind. bind resolves each child by id and constructs the binding only when
 * every one is present. The fields are final and set once, so a binding stays tied to the single
 * view tree it was built from.
 */
package com.calmetec.feature_events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmetec.feature_events.R;
import com.google.android.material.card.MaterialCardView;

public final class ViewHolderEventCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewActionMenu;

  /**
   * This is a MaterialCardView while cardViewActionMenu is a plain CardView. A view with this id
   * of any other class fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final MaterialCardView cardViewLike;

  @NonNull
  public final ImageView imageViewComment;

  @NonNull
  public final ImageView imageViewProfilePhoto;

  @NonNull
  public final TextView textViewComment;

  @NonNull
  public final TextView textViewCommentedAt;

  @NonNull
  public final TextView textViewLikeCounter;

  @NonNull
  public final TextView textViewName;

  /**
   * Typed as plain View, so any view class may carry the viewDivider id.
   */
  @NonNull
  public final View viewDivider;

  private ViewHolderEventCommentBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardViewActionMenu, @NonNull MaterialCardView cardViewLike, @NonNull ImageView imageViewComment, @NonNull ImageView imageViewProfilePhoto, @NonNull TextView textViewComment, @NonNull TextView textViewCommentedAt, @NonNull TextView textViewLikeCounter, @NonNull TextView textViewName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cardViewActionMenu = cardViewActionMenu;
    this.cardViewLike = cardViewLike;
    this.imageViewComment = imageViewComment;
    this.imageViewProfilePhoto = imageViewProfilePhoto;
    this.textViewComment = textViewComment;
    this.textViewCommentedAt = textViewCommentedAt;
    this.textViewLikeCounter = textViewLikeCounter;
    this.textViewName = textViewName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderEventCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderEventCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; this call never attaches, leaving that
    // to addView.
    View root = inflater.inflate(R.layout.view_holder_event_comment, parent, false);
    // Needs a non-null parent; true with null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderEventCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id first, then searches; a null result breaks out with id still set.
    // Example: if textViewComment is missing, the four lookups before it succeeded, id is
    // R.id.textViewComment, and the remaining four views are never searched.
    missingId: {
      id = R.id.cardViewActionMenu;
      CardView cardViewActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (cardViewActionMenu == null) {
        break missingId;
      }

      id = R.id.cardViewLike;
      MaterialCardView cardViewLike = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLike == null) {
        break missingId;
      }

      id = R.id.imageViewComment;
      ImageView imageViewComment = ViewBindings.findChildViewById(rootView, id);
      if (imageViewComment == null) {
        break missingId;
      }

      id = R.id.imageViewProfilePhoto;
      ImageView imageViewProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePhoto == null) {
        break missingId;
      }

      id = R.id.textViewComment;
      TextView textViewComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewComment == null) {
        break missingId;
      }

      id = R.id.textViewCommentedAt;
      TextView textViewCommentedAt = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommentedAt == null) {
        break missingId;
      }

      id = R.id.textViewLikeCounter;
      TextView textViewLikeCounter = ViewBindings.findChildViewById(rootView, id);
      if (textViewLikeCounter == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new ViewHolderEventCommentBinding((ConstraintLayout) rootView, cardViewActionMenu, cardViewLike, imageViewComment, imageViewProfilePhoto, textViewComment, textViewCommentedAt, textViewLikeCounter, textViewName, viewDivider);
    }
    // The message carries the resource name for id rather than its integer value, which identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
