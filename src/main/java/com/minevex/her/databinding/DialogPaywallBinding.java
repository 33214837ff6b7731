/*
 * Binds the dialog_paywall layout, giving callers typed access to its ConstraintLayout root and
 * nine child views, including the app's own carousel, pill selector and feature pager views.
 * inflate builds the tree without letting the inflater attach it, optionally adds it to a parent,
 * and passes the root to bind. bind resolves the nine ids in field order and throws a
 * NullPointerException naming the first one it cannot find. An instance therefore exists only when
 * all nine views are present.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.minevex.coreui.views.HERPillSelectorView;
import com.minevex.coreui.views.HERPremiumButtonCarrouselView;
import com.minevex.her.R;
import com.minevex.her.premium.PremiumFeaturesViewPager;

public final class DialogPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final HERPremiumButtonCarrouselView carrousel;

  /**
   * A Guideline is required like any other child, so removing it from the layout makes bind fail
   * even though it shows no content.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewVoucher;

  @NonNull
  public final HERPillSelectorView pillSelector;

  @NonNull
  public final PremiumFeaturesViewPager premiumFeaturesViewPager;

  @NonNull
  public final TabLayout premiumTabLayout;

  @NonNull
  public final TextView textViewTerms;

  private DialogPaywallBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonContinue,
      @NonNull HERPremiumButtonCarrouselView carrousel, @NonNull Guideline guidelineCenter,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewVoucher,
      @NonNull HERPillSelectorView pillSelector,
      @NonNull PremiumFeaturesViewPager premiumFeaturesViewPager,
      @NonNull TabLayout premiumTabLayout, @NonNull TextView textViewTerms) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.carrousel = carrousel;
    this.guidelineCenter = guidelineCenter;
    this.imageViewClose = imageViewClose;
    this.imageViewVoucher = imageViewVoucher;
    this.pillSelector = pillSelector;
    this.premiumFeaturesViewPager = premiumFeaturesViewPager;
    this.premiumTabLayout = premiumTabLayout;
    this.textViewTerms = textViewTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the caller is responsible for
   * placing getRoot() in a hierarchy.
   */
  @NonNull
  public static DialogPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_paywall, parent, false);
    // parent must be non-null here; the root is added only after inflation so that bind receives
    // the layout root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaywallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so on a break it names the view that failed; a layout
    // lacking pillSelector passes five checks and reports R.id.pillSelector.
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.carrousel;
      HERPremiumButtonCarrouselView carrousel = ViewBindings.findChildViewById(rootView, id);
      if (carrousel == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewVoucher;
      ImageView imageViewVoucher = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVoucher == null) {
        break missingId;
      }

      id = R.id.pillSelector;
      HERPillSelectorView pillSelector = ViewBindings.findChildViewById(rootView, id);
      if (pillSelector == null) {
        break missingId;
      }

      id = R.id.premiumFeaturesViewPager;
      // findChildViewById returns its result typed as this variable, so a view with this id but of
      // another class fails with ClassCastException here, not with the missing-view error.
      PremiumFeaturesViewPager premiumFeaturesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeaturesViewPager == null) {
        break missingId;
      }

      id = R.id.premiumTabLayout;
      TabLayout premiumTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumTabLayout == null) {
        break missingId;
      }

      id = R.id.textViewTerms;
      TextView textViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (textViewTerms == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups succeed; a different root
      // type throws ClassCastException at this point.
      return new DialogPaywallBinding((ConstraintLayout) rootView, buttonContinue, carrousel,
          guidelineCenter, imageViewClose, imageViewVoucher, pillSelector,
          premiumFeaturesViewPager, premiumTabLayout, textViewTerms);
    }
    // Converts the failed id to its resource name so the exception message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
