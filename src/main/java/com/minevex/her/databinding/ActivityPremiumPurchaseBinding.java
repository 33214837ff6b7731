/*
 * Binds the premium purchase layout, a ConstraintLayout with an overlay frame, a close button and
 * two included sub-layouts. bind finds each child in order. For each include, it finds the
 * included root view and hands it to that sub-layout's own binding class, so those two fields
 * expose nested bindings rather than raw views. A missing view at this level ends binding with an
 * exception naming its ID.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.databinding.ViewCongratulationsBinding;
import com.minevex.her.R;

public final class ActivityPremiumPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutOverlay;

  /**
   * Holds the binding built from the included view, not the view itself; the views inside the
   * include are reached through it.
   */
  @NonNull
  public final ViewCongratulationsBinding premiumCongratulationsLayout;

  @NonNull
  public final ImageView premiumPurchaseCloseVoucherButton;

  @NonNull
  public final PremiumSubscribeViewVoucherFormBinding premiumVoucherLayout;

  private ActivityPremiumPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutOverlay,
      @NonNull ViewCongratulationsBinding premiumCongratulationsLayout,
      @NonNull ImageView premiumPurchaseCloseVoucherButton,
      @NonNull PremiumSubscribeViewVoucherFormBinding premiumVoucherLayout) {
    this.rootView = rootView;
    this.frameLayoutOverlay = frameLayoutOverlay;
    this.premiumCongratulationsLayout = premiumCongratulationsLayout;
    this.premiumPurchaseCloseVoucherButton = premiumPurchaseCloseVoucherButton;
    this.premiumVoucherLayout = premiumVoucherLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is this layout's ConstraintLayout; attaching to parent is a
    // separate, optional step below.
    View root = inflater.inflate(R.layout.activity_premium_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumPurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameLayoutOverlay;
      FrameLayout frameLayoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutOverlay == null) {
        break missingId;
      }

      id = R.id.premiumCongratulationsLayout;
      // Typed as a plain View because only the include's root is needed here; the nested bind
      // receives it.
      View premiumCongratulationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumCongratulationsLayout == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. If it throws, that exception leaves this
      // method unchanged and the outer missingId message is never built.
      ViewCongratulationsBinding binding_premiumCongratulationsLayout = ViewCongratulationsBinding.bind(premiumCongratulationsLayout);

      id = R.id.premiumPurchaseCloseVoucherButton;
      ImageView premiumPurchaseCloseVoucherButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumPurchaseCloseVoucherButton == null) {
        break missingId;
      }

      id = R.id.premiumVoucherLayout;
      View premiumVoucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumVoucherLayout == null) {
        break missingId;
      }
      // Same two-step pattern: the check above only proves the include's root exists, and the
      // nested bind handles the views inside it.
      PremiumSubscribeViewVoucherFormBinding binding_premiumVoucherLayout = PremiumSubscribeViewVoucherFormBinding.bind(premiumVoucherLayout);

      return new ActivityPremiumPurchaseBinding((ConstraintLayout) rootView, frameLayoutOverlay,
          binding_premiumCongratulationsLayout, premiumPurchaseCloseVoucherButton,
          binding_premiumVoucherLayout);
    }
    // Reached only through a break, with id naming the first view missing at this level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
