/*
 * Wraps the skip_and_like_floating_button layout, a LinearLayout holding three CardView children
 * that bind looks up by id. ProfileCardViewBinding calls bind on this layout's included root. A
 * missing card therefore surfaces as this class's exception naming the card's id, not the
 * include's id. Standalone use goes through the inflate overloads.
 */
package com.minevex.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.feature_profile.R;

public final class SkipAndLikeFloatingButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewFloatingDislike;

  @NonNull
  public final CardView cardViewFloatingLike;

  @NonNull
  public final CardView cardViewFloatingSuperlike;

  private SkipAndLikeFloatingButtonBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewFloatingDislike, @NonNull CardView cardViewFloatingLike,
      @NonNull CardView cardViewFloatingSuperlike) {
    this.rootView = rootView;
    this.cardViewFloatingDislike = cardViewFloatingDislike;
    this.cardViewFloatingLike = cardViewFloatingLike;
    this.cardViewFloatingSuperlike = cardViewFloatingSuperlike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkipAndLikeFloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkipAndLikeFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's LinearLayout root,
    // which the cast in bind requires.
    View root = inflater.inflate(R.layout.skip_and_like_floating_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkipAndLikeFloatingButtonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // When bound from an include, rootView is the included LinearLayout, so these ids are
      // searched only inside it, not across the outer card.
      id = R.id.cardViewFloatingDislike;
      CardView cardViewFloatingDislike = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFloatingDislike == null) {
        break missingId;
      }

      id = R.id.cardViewFloatingLike;
      CardView cardViewFloatingLike = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFloatingLike == null) {
        break missingId;
      }

      id = R.id.cardViewFloatingSuperlike;
      CardView cardViewFloatingSuperlike = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFloatingSuperlike == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new SkipAndLikeFloatingButtonBinding((LinearLayout) rootView, cardViewFloatingDislike,
          cardViewFloatingLike, cardViewFloatingSuperlike);
    }
    // Only these three ids can reach this line; the first absent one, in the order dislike, like,
    // superlike, is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
