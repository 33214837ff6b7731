/*
 * Binds the dialog_restore_subscription layout to a ConstraintLayout root and seven children,
 * among them a continue button, a feature pager with its tab layout, and a title. inflate builds
 * the tree without attaching it through the inflater, optionally adds the root to a parent, and
 * then calls bind. bind resolves each id in order. It either returns a binding with all seven
 * views set or throws a NullPointerException naming the first absent id.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.minevex.her.R;
import com.minevex.her.premium.PremiumFeaturesViewPager;

public final class DialogRestoreSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  /**
   * Bound by the id guideLine, which is a different resource from DialogPaywallBinding's
   * guidelineCenter; resource names are case-sensitive, so the layout must use exactly this name.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final PremiumFeaturesViewPager premiumFeaturesViewPager;

  @NonNull
  public final TabLayout premiumTabLayout;

  @NonNull
  public final TextView textViewTitle;

  private DialogRestoreSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinue, @NonNull Guideline guideLine,
      @NonNull ImageView imageViewClose, @NonNull LinearLayout linearLayout,
      @NonNull PremiumFeaturesViewPager premiumFeaturesViewPager,
      @NonNull TabLayout premiumTabLayout, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.guideLine = guideLine;
    this.imageViewClose = imageViewClose;
    this.linearLayout = linearLayout;
    this.premiumFeaturesViewPager = premiumFeaturesViewPager;
    this.premiumTabLayout = premiumTabLayout;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestoreSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the returned root is not attached to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoreSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own root; attaching happens
    // afterwards on request.
    View root = inflater.inflate(R.layout.dialog_restore_subscription, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestoreSubscriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If linearLayout is missing, three lookups succeed, id ends as R.id.linearLayout, and the
    // three later lookups are skipped.
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Uses the same id and class as the pager in DialogPaywallBinding, so a layout can only
      // satisfy this lookup with a PremiumFeaturesViewPager under that id.
      id = R.id.premiumFeaturesViewPager;
      PremiumFeaturesViewPager premiumFeaturesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeaturesViewPager == null) {
        break missingId;
      }

      id = R.id.premiumTabLayout;
      TabLayout premiumTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumTabLayout == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only with all seven views found; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DialogRestoreSubscriptionBinding((ConstraintLayout) rootView, buttonContinue,
          guideLine, imageViewClose, linearLayout, premiumFeaturesViewPager, premiumTabLayout,
          textViewTitle);
    }
    // Names the missing view via its resource name, so the exception message reads as
    // package:id/entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
