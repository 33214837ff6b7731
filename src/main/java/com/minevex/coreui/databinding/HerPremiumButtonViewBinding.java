/*
 * Binds the views of the her_premium_button_view layout after inflating it straight into a
 * caller-supplied parent, so that parent becomes the binding's root. inflate attaches the layout's
 * views to the parent and hands the parent to bind. bind looks up six required views by id in a
 * fixed order. It either builds a binding that holds all six or throws, naming the first id it
 * could not find.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class HerPremiumButtonViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewMonthLabel;

  @NonNull
  public final TextView textViewMonthQuantity;

  @NonNull
  public final TextView textViewOffer;

  @NonNull
  public final TextView textViewPopular;

  @NonNull
  public final TextView textViewPrice;

  private HerPremiumButtonViewBinding(@NonNull View rootView, @NonNull LinearLayout linearLayout, @NonNull TextView textViewMonthLabel, @NonNull TextView textViewMonthQuantity, @NonNull TextView textViewOffer, @NonNull TextView textViewPopular, @NonNull TextView textViewPrice) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.textViewMonthLabel = textViewMonthLabel;
    this.textViewMonthQuantity = textViewMonthQuantity;
    this.textViewOffer = textViewOffer;
    this.textViewPopular = textViewPopular;
    this.textViewPrice = textViewPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HerPremiumButtonViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // inflate attaches the layout to parent and then binds parent, so it cannot work without one;
    // a null parent fails here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so its return value is not needed: bind then
    // searches parent for the new views.
    inflater.inflate(R.layout.her_premium_button_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HerPremiumButtonViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the view that
    // was absent; the block ends in a return, so only a break reaches the lines after it.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textViewMonthLabel;
      TextView textViewMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthLabel == null) {
        break missingId;
      }

      id = R.id.textViewMonthQuantity;
      TextView textViewMonthQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthQuantity == null) {
        break missingId;
      }

      id = R.id.textViewOffer;
      TextView textViewOffer = ViewBindings.findChildViewById(rootView, id);
      if (textViewOffer == null) {
        break missingId;
      }

      id = R.id.textViewPopular;
      TextView textViewPopular = ViewBindings.findChildViewById(rootView, id);
      if (textViewPopular == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      return new HerPremiumButtonViewBinding(rootView, linearLayout, textViewMonthLabel, textViewMonthQuantity, textViewOffer, textViewPopular, textViewPrice);
    }
    // For example, if textViewOffer is absent, the first three lookups succeed, id holds
    // R.id.textViewOffer, the message ends with that id's resource name, and the views after it
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
