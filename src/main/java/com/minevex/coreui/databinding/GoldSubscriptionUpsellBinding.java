/*
 * Binds the views of the gold_subscription_upsell layout to typed fields, so callers can reach
 * them without their own ID lookups. inflate adds the layout's views straight into a
 * caller-supplied parent and then hands that parent to bind, so the parent becomes the binding's
 * root. bind looks up six required child views in a fixed order and throws on the first one that
 * is absent. The binding object is built only when all six are found.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.minevex.coreui.R;

public final class GoldSubscriptionUpsellBinding implements ViewBinding {
  /**
   * Holds the view that bind was called with; after inflate this is the caller's parent, not a
   * view made by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frameLayoutRainbow;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialCardView materialCardViewRainbow;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewTitle;

  private GoldSubscriptionUpsellBinding(@NonNull View rootView,
      @NonNull FrameLayout frameLayoutRainbow, @NonNull ImageView imageView,
      @NonNull MaterialCardView materialCardView,
      @NonNull MaterialCardView materialCardViewRainbow, @NonNull TextView textViewBody,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.frameLayoutRainbow = frameLayoutRainbow;
    this.imageView = imageView;
    this.materialCardView = materialCardView;
    this.materialCardViewRainbow = materialCardViewRainbow;
    this.textViewBody = textViewBody;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldSubscriptionUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check throws a
    // NullPointerException naming parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind must
    // search parent for them.
    inflater.inflate(R.layout.gold_subscription_upsell, parent);
    return bind(parent);
  }

  @NonNull
  public static GoldSubscriptionUpsellBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the first missing
    // view's ID; for example, if frameLayoutRainbow is found but imageView is not, id is
    // R.id.imageView when control reaches the throw.
    missingId: {
      id = R.id.frameLayoutRainbow;
      FrameLayout frameLayoutRainbow = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutRainbow == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.materialCardViewRainbow;
      MaterialCardView materialCardViewRainbow = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewRainbow == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new GoldSubscriptionUpsellBinding(rootView, frameLayoutRainbow, imageView,
          materialCardView, materialCardViewRainbow, textViewBody, textViewTitle);
    }
    // getResourceName turns the numeric ID into its package:id/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
