/*
 * Binds the blurred_circled_photos layout, a ConstraintLayout holding six CardViews, four
 * ImageViews, a like-counter TextView and a LinearLayout badge. inflate() creates the layout and
 * optionally adds it to a parent. bind() then looks up all twelve children by ID and stores them
 * in public final fields. The lookups run in a fixed order and stop at the first missing child, so
 * a binding is either created with every field set or not created at all.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class BlurredCircledPhotosBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind() casts the root to that type once every child has been
   * found.
   */
  private final ConstraintLayout rootView;

  /**
   * All twelve child fields are non-null after construction, since bind() reaches the constructor
   * only when every lookup has succeeded.
   */
  public final CardView cardViewAlphaCircle;

  public final CardView cardViewCenter;

  public final CardView cardViewEnd;

  public final CardView cardViewInnerCenter;

  public final CardView cardViewInnerInnerCenter;

  public final CardView cardViewStart;

  public final ImageView imageViewCenter;

  public final ImageView imageViewEnd;

  public final ImageView imageViewHeart;

  public final ImageView imageViewStart;

  public final TextView textViewLikeCounter;

  public final LinearLayout viewBadge;

  private BlurredCircledPhotosBinding(ConstraintLayout rootView,
      CardView cardViewAlphaCircle, CardView cardViewCenter,
      CardView cardViewEnd, CardView cardViewInnerCenter,
      CardView cardViewInnerInnerCenter, CardView cardViewStart,
      ImageView imageViewCenter, ImageView imageViewEnd,
      ImageView imageViewHeart, ImageView imageViewStart,
      TextView textViewLikeCounter, LinearLayout viewBadge) {
    this.rootView = rootView;
    this.cardViewAlphaCircle = cardViewAlphaCircle;
    this.cardViewCenter = cardViewCenter;
    this.cardViewEnd = cardViewEnd;
    this.cardViewInnerCenter = cardViewInnerCenter;
    this.cardViewInnerInnerCenter = cardViewInnerInnerCenter;
    this.cardViewStart = cardViewStart;
    this.imageViewCenter = imageViewCenter;
    this.imageViewEnd = imageViewEnd;
    this.imageViewHeart = imageViewHeart;
    this.imageViewStart = imageViewStart;
    this.textViewLikeCounter = textViewLikeCounter;
    this.viewBadge = viewBadge;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BlurredCircledPhotosBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  public static BlurredCircledPhotosBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below through addView, so both cases go
    // through the same bind() path.
    View root = inflater.inflate(R.layout.blurred_circled_photos, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static BlurredCircledPhotosBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cardViewAlphaCircle;
      // findChildViewById searches under rootView and returns null instead of throwing when
      // nothing has the ID, which is what lets each step fall through to the break.
      CardView cardViewAlphaCircle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAlphaCircle == null) {
        break missingId;
      }

      id = R.id.cardViewCenter;
      CardView cardViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCenter == null) {
        break missingId;
      }

      id = R.id.cardViewEnd;
      CardView cardViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEnd == null) {
        break missingId;
      }

      id = R.id.cardViewInnerCenter;
      CardView cardViewInnerCenter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInnerCenter == null) {
        break missingId;
      }

      id = R.id.cardViewInnerInnerCenter;
      CardView cardViewInnerInnerCenter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInnerInnerCenter == null) {
        break missingId;
      }

      id = R.id.cardViewStart;
      CardView cardViewStart = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStart == null) {
        break missingId;
      }

      id = R.id.imageViewCenter;
      ImageView imageViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCenter == null) {
        break missingId;
      }

      id = R.id.imageViewEnd;
      ImageView imageViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEnd == null) {
        break missingId;
      }

      id = R.id.imageViewHeart;
      ImageView imageViewHeart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeart == null) {
        break missingId;
      }

      id = R.id.imageViewStart;
      ImageView imageViewStart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStart == null) {
        break missingId;
      }

      id = R.id.textViewLikeCounter;
      TextView textViewLikeCounter = ViewBindings.findChildViewById(rootView, id);
      if (textViewLikeCounter == null) {
        break missingId;
      }

      id = R.id.viewBadge;
      LinearLayout viewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewBadge == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a missing child is reported before a
      // root of the wrong type would raise ClassCastException.
      return new BlurredCircledPhotosBinding((ConstraintLayout) rootView, cardViewAlphaCircle,
          cardViewCenter, cardViewEnd, cardViewInnerCenter, cardViewInnerInnerCenter, cardViewStart,
          imageViewCenter, imageViewEnd, imageViewHeart, imageViewStart, textViewLikeCounter,
          viewBadge);
    }
    // Example: if cardViewCenter and imageViewHeart are both missing, the lookups stop at
    // cardViewCenter, the second ID tried, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
