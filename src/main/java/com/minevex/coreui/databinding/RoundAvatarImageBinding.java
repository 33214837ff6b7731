/*
 * Binds the round avatar layout, whose root must be a ConstraintLayout, to its card, avatar image
 * and super-like image. The inflate methods create the layout, add it to a parent only on request,
 * and then call bind on the new root. bind fetches the three children by id in order and returns a
 * holder of final references. If one is absent, construction stops and a NullPointerException
 * names the first missing id.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.minevex.coreui.R;

public final class RoundAvatarImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewAvatar;

  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewSuperLike;

  private RoundAvatarImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewAvatar, @NonNull ImageView imageViewAvatar,
      @NonNull ImageView imageViewSuperLike) {
    this.rootView = rootView;
    this.cardViewAvatar = cardViewAvatar;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewSuperLike = imageViewSuperLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundAvatarImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundAvatarImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach, so the parent only supplies layout parameters; addView
    // below attaches instead, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.round_avatar_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundAvatarImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was absent; if
    // only imageViewSuperLike is missing, that is the name in the exception.
    missingId: {
      id = R.id.cardViewAvatar;
      MaterialCardView cardViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAvatar == null) {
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

      // Casting to ConstraintLayout throws ClassCastException when another root type is passed to
      // bind.
      return new RoundAvatarImageBinding((ConstraintLayout) rootView, cardViewAvatar,
          imageViewAvatar, imageViewSuperLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
