/*
 * Binds the dialog_four_products_paywall layout, a ConstraintLayout root, to typed references for
 * its eleven children. These are a nested ConstraintLayout, a close image, an
 * OutlinedGradientContainer, a PaywallProductsRecyclerView, a TabLayout, five TextViews and a
 * PaywallImagesViewPager2. The inflate overloads build the tree and hand its root to bind, which
 * looks up every child by ID in field order and throws naming the first one it cannot find. On
 * success it returns a holder whose fields are final and non-null, with getRoot giving the outer
 * ConstraintLayout.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.minevex.coreui.OutlinedGradientContainer;
import com.minevex.her.R;
import com.minevex.her.premium.fourproductspaywall.PaywallImagesViewPager2;
import com.minevex.her.premium.fourproductspaywall.PaywallProductsRecyclerView;

public final class DialogFourProductsPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by ID below the root, so it is a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final OutlinedGradientContainer outlinedGradientContainer;

  @NonNull
  public final PaywallProductsRecyclerView recyclerViewPaywall;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewContinue;

  @NonNull
  public final TextView textViewDisclaimer;

  @NonNull
  public final TextView textViewPill;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final PaywallImagesViewPager2 viewPagerImages;

  /**
   * Private, so every instance comes from bind after all eleven lookups succeed. The argument
   * order must match the call at the end of bind.
   */
  private DialogFourProductsPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageViewClose,
      @NonNull OutlinedGradientContainer outlinedGradientContainer,
      @NonNull PaywallProductsRecyclerView recyclerViewPaywall, @NonNull TabLayout tabLayout,
      @NonNull TextView textViewBody, @NonNull TextView textViewContinue,
      @NonNull TextView textViewDisclaimer, @NonNull TextView textViewPill,
      @NonNull TextView textViewTitle, @NonNull PaywallImagesViewPager2 viewPagerImages) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageViewClose = imageViewClose;
    this.outlinedGradientContainer = outlinedGradientContainer;
    this.recyclerViewPaywall = recyclerViewPaywall;
    this.tabLayout = tabLayout;
    this.textViewBody = textViewBody;
    this.textViewContinue = textViewContinue;
    this.textViewDisclaimer = textViewDisclaimer;
    this.textViewPill = textViewPill;
    this.textViewTitle = textViewTitle;
    this.viewPagerImages = viewPagerImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer ConstraintLayout, not the nested constraintLayout field.
    return rootView;
  }

  @NonNull
  public static DialogFourProductsPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFourProductsPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the root ConstraintLayout itself rather than parent, which bind's cast
    // relies on. parent only supplies layout params, and must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_four_products_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFourProductsPaywallBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each child is checked in field order, and the first null breaks out with id set to it. A
    // view that is present but of the wrong class is not reported here: findChildViewById is
    // generic and cast at assignment, so that case throws ClassCastException instead.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.outlinedGradientContainer;
      OutlinedGradientContainer outlinedGradientContainer = ViewBindings.findChildViewById(rootView, id);
      if (outlinedGradientContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewPaywall;
      PaywallProductsRecyclerView recyclerViewPaywall = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaywall == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewContinue;
      TextView textViewContinue = ViewBindings.findChildViewById(rootView, id);
      if (textViewContinue == null) {
        break missingId;
      }

      id = R.id.textViewDisclaimer;
      TextView textViewDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisclaimer == null) {
        break missingId;
      }

      id = R.id.textViewPill;
      TextView textViewPill = ViewBindings.findChildViewById(rootView, id);
      if (textViewPill == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all eleven children are present.
      id = R.id.viewPagerImages;
      PaywallImagesViewPager2 viewPagerImages = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImages == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new DialogFourProductsPaywallBinding((ConstraintLayout) rootView, constraintLayout,
          imageViewClose, outlinedGradientContainer, recyclerViewPaywall, tabLayout, textViewBody,
          textViewContinue, textViewDisclaimer, textViewPill, textViewTitle, viewPagerImages);
    }
    // For example, with textViewPill and viewPagerImages both missing, the checks stop at
    // textViewPill, the ninth. Only its resource name appears in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
