/*
 * Wraps the view_holder_paywall_carousel_price_card layout, whose root is itself a
 * PaywallCarouselPriceCard, so bind needs no child lookup and only casts the root. inflate creates
 * the view and passes it to bind.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevex.coreui.R;
import com.minevex.coreui.paywall.PaywallCarouselPriceCard;

public final class ViewHolderPaywallCarouselPriceCardBinding implements ViewBinding {
  @NonNull
  private final PaywallCarouselPriceCard rootView;

  @NonNull
  public final PaywallCarouselPriceCard paywallPriceCard;

  private ViewHolderPaywallCarouselPriceCardBinding(@NonNull PaywallCarouselPriceCard rootView,
      @NonNull PaywallCarouselPriceCard paywallPriceCard) {
    this.rootView = rootView;
    this.paywallPriceCard = paywallPriceCard;
  }

  @Override
  @NonNull
  public PaywallCarouselPriceCard getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPaywallCarouselPriceCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPaywallCarouselPriceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the card itself rather than parent; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_paywall_carousel_price_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPaywallCarouselPriceCardBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this explicit test turns a null root
    // into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up holding the same object, and the cast throws ClassCastException if the
    // root is another view type.
    PaywallCarouselPriceCard paywallPriceCard = (PaywallCarouselPriceCard) rootView;

    return new ViewHolderPaywallCarouselPriceCardBinding((PaywallCarouselPriceCard) rootView,
        paywallPriceCard);
  }
}
