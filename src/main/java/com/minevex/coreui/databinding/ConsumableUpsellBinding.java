/*
 * Binds the consumable_upsell layout, which is merged into a caller's parent rather than given its
 * own root, and exposes six views: two CardViews, an image, a MaterialCardView and two text views.
 * inflate adds the layout's views to the required parent and binds that parent, so getRoot returns
 * the parent. bind finds all six by ID in a fixed order and throws on the first absent one.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.minevex.coreui.R;

public final class ConsumableUpsellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardViewChip;

  @NonNull
  public final CardView cardViewRoundIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView textViewConsumableCounter;

  @NonNull
  public final TextView textViewConsumableType;

  private ConsumableUpsellBinding(@NonNull View rootView, @NonNull CardView cardViewChip,
      @NonNull CardView cardViewRoundIcon, @NonNull ImageView imageView,
      @NonNull MaterialCardView materialCardView, @NonNull TextView textViewConsumableCounter,
      @NonNull TextView textViewConsumableType) {
    this.rootView = rootView;
    this.cardViewChip = cardViewChip;
    this.cardViewRoundIcon = cardViewRoundIcon;
    this.imageView = imageView;
    this.materialCardView = materialCardView;
    this.textViewConsumableCounter = textViewConsumableCounter;
    this.textViewConsumableType = textViewConsumableType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumableUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused here by name because the layout needs a container to be added to,
    // and the annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.consumable_upsell, parent);
    // The parent is bound rather than an inflated root because the layout's views become
    // descendants of parent.
    return bind(parent);
  }

  @NonNull
  public static ConsumableUpsellBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so the error below can name the missing view.
    int id;
    // Each ID is searched among all of rootView's descendants, so when parent already held other
    // views, a view of the same ID among them can be matched instead.
    missingId: {
      id = R.id.cardViewChip;
      CardView cardViewChip = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChip == null) {
        break missingId;
      }

      id = R.id.cardViewRoundIcon;
      CardView cardViewRoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoundIcon == null) {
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

      id = R.id.textViewConsumableCounter;
      TextView textViewConsumableCounter = ViewBindings.findChildViewById(rootView, id);
      if (textViewConsumableCounter == null) {
        break missingId;
      }

      id = R.id.textViewConsumableType;
      TextView textViewConsumableType = ViewBindings.findChildViewById(rootView, id);
      if (textViewConsumableType == null) {
        break missingId;
      }

      return new ConsumableUpsellBinding(rootView, cardViewChip, cardViewRoundIcon, imageView,
          materialCardView, textViewConsumableCounter, textViewConsumableType);
    }
    // For example, if the first three lookups succeed and materialCardView is absent, id still
    // holds R.id.materialCardView here and the message names it, not any of the views after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
