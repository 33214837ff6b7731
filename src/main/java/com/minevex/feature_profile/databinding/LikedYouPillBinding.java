/*
 * Binds the liked-you pill layout, a ConstraintLayout root holding an OutlinedGradientContainer, a
 * TextView and a CardView. inflate builds the layout and passes its root to bind. bind looks up
 * the three children in a fixed order and either returns a binding that holds all of them or
 * throws, naming the first id it could not find.
 */
package com.minevex.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.OutlinedGradientContainer;
import com.minevex.feature_profile.R;

public final class LikedYouPillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutlinedGradientContainer likedYouPill;

  @NonNull
  public final TextView textViewPill;

  @NonNull
  public final CardView transparentBackground;

  private LikedYouPillBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlinedGradientContainer likedYouPill, @NonNull TextView textViewPill,
      @NonNull CardView transparentBackground) {
    this.rootView = rootView;
    this.likedYouPill = likedYouPill;
    this.textViewPill = textViewPill;
    this.transparentBackground = transparentBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikedYouPillBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the pill's root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikedYouPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the pill's own root. Attaching is done by
    // addView only when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.liked_you_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikedYouPillBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.likedYouPill;
      // The lookups run in this order, likedYouPill, then textViewPill, then
      // transparentBackground, and the first one missing stops the rest.
      OutlinedGradientContainer likedYouPill = ViewBindings.findChildViewById(rootView, id);
      if (likedYouPill == null) {
        break missingId;
      }

      id = R.id.textViewPill;
      TextView textViewPill = ViewBindings.findChildViewById(rootView, id);
      if (textViewPill == null) {
        break missingId;
      }

      id = R.id.transparentBackground;
      CardView transparentBackground = ViewBindings.findChildViewById(rootView, id);
      if (transparentBackground == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException.
      return new LikedYouPillBinding((ConstraintLayout) rootView, likedYouPill, textViewPill,
          transparentBackground);
    }
    // id holds the failed lookup. For example, if likedYouPill and textViewPill are found but
    // transparentBackground is not, the message ends with a name of the form
    // package:id/transparentBackground.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
