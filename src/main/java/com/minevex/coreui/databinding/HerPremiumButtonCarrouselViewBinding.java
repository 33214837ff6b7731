/*
 * View binding for a carousel of three premium offer buttons, inflated straight into a required
 * parent that becomes the binding's root. bind looks up the first, second and third offer buttons
 * in that order. The first missing button ends the search with a NullPointerException naming its
 * id.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;
import com.minevex.coreui.views.HERPremiumButtonView;

public final class HerPremiumButtonCarrouselViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HERPremiumButtonView premiumButtonFirstOffer;

  @NonNull
  public final HERPremiumButtonView premiumButtonSecondOffer;

  @NonNull
  public final HERPremiumButtonView premiumButtonThirdOffer;

  private HerPremiumButtonCarrouselViewBinding(@NonNull View rootView, @NonNull HERPremiumButtonView premiumButtonFirstOffer, @NonNull HERPremiumButtonView premiumButtonSecondOffer, @NonNull HERPremiumButtonView premiumButtonThirdOffer) {
    this.rootView = rootView;
    this.premiumButtonFirstOffer = premiumButtonFirstOffer;
    this.premiumButtonSecondOffer = premiumButtonSecondOffer;
    this.premiumButtonThirdOffer = premiumButtonThirdOffer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HerPremiumButtonCarrouselViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent immediately, since the layout is inflated into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views directly to the parent.
    inflater.inflate(R.layout.her_premium_button_carrousel_view, parent);
    // Binds the parent itself, so getRoot() returns the caller's ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static HerPremiumButtonCarrouselViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in order; if the second button is missing, id is left as
      // R.id.premiumButtonSecondOffer when the search breaks out.
      id = R.id.premiumButtonFirstOffer;
      HERPremiumButtonView premiumButtonFirstOffer = ViewBindings.findChildViewById(rootView, id);
      if (premiumButtonFirstOffer == null) {
        break missingId;
      }

      id = R.id.premiumButtonSecondOffer;
      HERPremiumButtonView premiumButtonSecondOffer = ViewBindings.findChildViewById(rootView, id);
      if (premiumButtonSecondOffer == null) {
        break missingId;
      }

      id = R.id.premiumButtonThirdOffer;
      HERPremiumButtonView premiumButtonThirdOffer = ViewBindings.findChildViewById(rootView, id);
      if (premiumButtonThirdOffer == null) {
        break missingId;
      }

      // Runs only when all three buttons were found, and it keeps the root as a plain View without
      // a cast.
      return new HerPremiumButtonCarrouselViewBinding(rootView, premiumButtonFirstOffer, premiumButtonSecondOffer, premiumButtonThirdOffer);
    }
    // Only reached through a break, and it reports the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
