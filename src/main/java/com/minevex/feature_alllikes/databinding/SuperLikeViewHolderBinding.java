/*
 * Inflates or wraps the super-like card layout and exposes its image and text views as typed
 * fields. Both inflate overloads end in bind. bind casts the root to CardView and looks up five
 * required children. The binding is built only when all five are found; otherwise a
 * NullPointerException names the first missing ID.
 */
package com.minevex.feature_alllikes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.feature_alllikes.R;

public final class SuperLikeViewHolderBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * Same object as rootView, because bind takes it from the cast root rather than from a child
   * lookup.
   */
  public final CardView cardView;

  public final ImageView imageViewDistance;

  public final ImageView imageViewSuperlikeGradient;

  public final ImageView imageViewUserPhoto;

  public final TextView textViewDistance;

  public final TextView textViewNameAndAge;

  private SuperLikeViewHolderBinding(CardView rootView, CardView cardView,
      ImageView imageViewDistance, ImageView imageViewSuperlikeGradient,
      ImageView imageViewUserPhoto, TextView textViewDistance,
      TextView textViewNameAndAge) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewDistance = imageViewDistance;
    this.imageViewSuperlikeGradient = imageViewSuperlikeGradient;
    this.imageViewUserPhoto = imageViewUserPhoto;
    this.textViewDistance = textViewDistance;
    this.textViewNameAndAge = textViewNameAndAge;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static SuperLikeViewHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SuperLikeViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the parent's type
    // while leaving attachment to the next step. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.super_like_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SuperLikeViewHolderBinding bind(View rootView) {
    // Required children are looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // A root that is not a CardView fails here with ClassCastException before any child is
      // checked.
      CardView cardView = (CardView) rootView;

      id = R.id.imageViewDistance;
      ImageView imageViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDistance == null) {
        break missingId;
      }

      id = R.id.imageViewSuperlikeGradient;
      ImageView imageViewSuperlikeGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSuperlikeGradient == null) {
        break missingId;
      }

      id = R.id.imageViewUserPhoto;
      ImageView imageViewUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserPhoto == null) {
        break missingId;
      }

      id = R.id.textViewDistance;
      TextView textViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistance == null) {
        break missingId;
      }

      id = R.id.textViewNameAndAge;
      TextView textViewNameAndAge = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameAndAge == null) {
        break missingId;
      }

      return new SuperLikeViewHolderBinding((CardView) rootView, cardView, imageViewDistance,
          imageViewSuperlikeGradient, imageViewUserPhoto, textViewDistance, textViewNameAndAge);
    }
    // Reached only through a break. id still holds the last ID tried, and getResourceName turns it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
