/*
 * Wraps the price card layout: inflate builds the view tree from
 * R.layout.paywall_carousel_price_card and hands it to bind, which finds twelve child views by ID
 * and stores them in final public fields next to the CardView root. Callers either inflate a new
 * card, optionally adding it to a parent, or bind an existing view whose root must be a CardView.
 * Once built, a binding never changes, and every field points into the same tree that getRoot
 * returns.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class PaywallCarouselPriceCardBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot with the CardView type, so callers add or remove the
   * whole card through that one view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewInner;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutBottom;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final LinearLayout linearLayoutTop;

  @NonNull
  public final TextView textViewPeriodLabel;

  @NonNull
  public final TextView textViewPeriodUnit;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewSave;

  @NonNull
  public final TextView textViewSplitPrice;

  @NonNull
  public final View viewGradientBackground;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private PaywallCarouselPriceCardBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewInner, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutBottom,
      @NonNull LinearLayout linearLayoutContent, @NonNull LinearLayout linearLayoutTop,
      @NonNull TextView textViewPeriodLabel, @NonNull TextView textViewPeriodUnit,
      @NonNull TextView textViewPrice, @NonNull TextView textViewSave,
      @NonNull TextView textViewSplitPrice, @NonNull View viewGradientBackground) {
    this.rootView = rootView;
    this.cardViewInner = cardViewInner;
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.linearLayoutBottom = linearLayoutBottom;
    this.linearLayoutContent = linearLayoutContent;
    this.linearLayoutTop = linearLayoutTop;
    this.textViewPeriodLabel = textViewPeriodLabel;
    this.textViewPeriodUnit = textViewPeriodUnit;
    this.textViewPrice = textViewPrice;
    this.textViewSave = textViewSave;
    this.textViewSplitPrice = textViewSplitPrice;
    this.viewGradientBackground = viewGradientBackground;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaywallCarouselPriceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaywallCarouselPriceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root comes back rather than the parent, and
    // parent only supplies layout params; attaching is done by hand below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.paywall_carousel_price_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaywallCarouselPriceCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that
    // failed, which skips the constructor call.
    missingId: {
      // For example, if textViewSave is absent, the block exits at that check with id =
      // R.id.textViewSave, and textViewSplitPrice and viewGradientBackground are never looked up.
      id = R.id.cardViewInner;
      CardView cardViewInner = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInner == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutBottom;
      LinearLayout linearLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBottom == null) {
        break missingId;
      }

      id = R.id.linearLayoutContent;
      LinearLayout linearLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContent == null) {
        break missingId;
      }

      id = R.id.linearLayoutTop;
      LinearLayout linearLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTop == null) {
        break missingId;
      }

      id = R.id.textViewPeriodLabel;
      TextView textViewPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewPeriodLabel == null) {
        break missingId;
      }

      id = R.id.textViewPeriodUnit;
      TextView textViewPeriodUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewPeriodUnit == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewSave;
      TextView textViewSave = ViewBindings.findChildViewById(rootView, id);
      if (textViewSave == null) {
        break missingId;
      }

      id = R.id.textViewSplitPrice;
      TextView textViewSplitPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewSplitPrice == null) {
        break missingId;
      }

      id = R.id.viewGradientBackground;
      View viewGradientBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientBackground == null) {
        break missingId;
      }

      // The cast needs the bound root to be a CardView; any other root type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new PaywallCarouselPriceCardBinding((CardView) rootView, cardViewInner, constraintLayout,
          linearLayout, linearLayoutBottom, linearLayoutContent, linearLayoutTop, textViewPeriodLabel,
          textViewPeriodUnit, textViewPrice, textViewSave, textViewSplitPrice, viewGradientBackground);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
