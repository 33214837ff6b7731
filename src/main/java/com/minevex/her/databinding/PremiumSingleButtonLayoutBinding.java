/*
 * Binds the premium_single_button_layout to a PremiumItemButtonView, three checkmark icons with
 * three matching texts, and a trailing text. Its inflate has no detached form: the layout's views
 * are inflated straight into a caller-supplied parent, and that parent becomes the binding root.
 * bind then looks for all eight children under that root in a fixed order. It throws on the first
 * one missing, so a returned binding has every field set.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.premium.PremiumItemButtonView;

public final class PremiumSingleButtonLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because bind accepts any root and never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PremiumItemButtonView premiumPurchaseTrialButton;

  @NonNull
  public final ImageView premiumPurchaseTrialCheckmark1;

  @NonNull
  public final ImageView premiumPurchaseTrialCheckmark2;

  @NonNull
  public final ImageView premiumPurchaseTrialCheckmark3;

  @NonNull
  public final TextView premiumPurchaseTrialText1;

  @NonNull
  public final TextView premiumPurchaseTrialText2;

  @NonNull
  public final TextView premiumPurchaseTrialText3;

  @NonNull
  public final TextView premiumPurchaseTrialTextAndMore;

  private PremiumSingleButtonLayoutBinding(@NonNull View rootView,
      @NonNull PremiumItemButtonView premiumPurchaseTrialButton,
      @NonNull ImageView premiumPurchaseTrialCheckmark1,
      @NonNull ImageView premiumPurchaseTrialCheckmark2,
      @NonNull ImageView premiumPurchaseTrialCheckmark3,
      @NonNull TextView premiumPurchaseTrialText1, @NonNull TextView premiumPurchaseTrialText2,
      @NonNull TextView premiumPurchaseTrialText3,
      @NonNull TextView premiumPurchaseTrialTextAndMore) {
    this.rootView = rootView;
    this.premiumPurchaseTrialButton = premiumPurchaseTrialButton;
    this.premiumPurchaseTrialCheckmark1 = premiumPurchaseTrialCheckmark1;
    this.premiumPurchaseTrialCheckmark2 = premiumPurchaseTrialCheckmark2;
    this.premiumPurchaseTrialCheckmark3 = premiumPurchaseTrialCheckmark3;
    this.premiumPurchaseTrialText1 = premiumPurchaseTrialText1;
    this.premiumPurchaseTrialText2 = premiumPurchaseTrialText2;
    this.premiumPurchaseTrialText3 = premiumPurchaseTrialText3;
    this.premiumPurchaseTrialTextAndMore = premiumPurchaseTrialTextAndMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumSingleButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root) {
    // The explicit check turns a null parent into a NullPointerException with the message parent,
    // before any inflation. The annotation alone does not stop a null at run time.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to root. So root, not a new view from
    // the layout, is what bind searches and keeps as the binding root.
    inflater.inflate(R.layout.premium_single_button_layout, root);
    return bind(root);
  }

  @NonNull
  public static PremiumSingleButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order, and each sets id first, so the first absent view ends the
    // block and its id is reported. For example, if the button and checkmarks 1 and 2 exist but
    // checkmark 3 does not, id is R.id.premiumPurchaseTrialCheckmark3 and the text views are never
    // looked up.
    missingId: {
      id = R.id.premiumPurchaseTrialButton;
      PremiumItemButtonView premiumPurchaseTrialButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumPurchaseTrialButton == null) {
        break missingId;
      }

      id = R.id.premiumPurchaseTrialCheckmark1;
      ImageView premiumPurchaseTrialCheckmark1 = ViewBindings.findChildViewById(rootView, id);
      if (premiumPurchaseTrialCheckmark1 == null) {
        break missingId;
      }

      id = R.id.premiumPurchaseTrialCheckmark2;
      ImageView premiumPurchaseTrialCheckmark2 = ViewBindings.findChildViewById(rootView, id);
      if (premiumPurchaseTrialCheckmark2 == null) {
        break missingId;
      }

      id = R.id.premiumPurchaseTrialCheckmark3;
      ImageView premiumPurchaseTrialCheckmark3 = ViewBindings.findChildViewById(rootView, id);
      if (premiumPurchaseTrialCheckmark3 == null) {
        break missingId;
      }

      id = R.id.premiumPurchaseTrialText1;
      TextView premiumPurchaseTrialText1 = ViewBindings.findChildViewById(rootView, id);
      if (premiumPurchaseTrialText1 == null) {
        break missingId;
      }

      id = R.id.premiumPurchaseTrialText2;
      TextView premiumPurchaseTrialText2 = ViewBindings.findChildViewById(rootView, id);
      if (premiumPurchaseTrialText2 == null) {
        break missingId;
      }

      id = R.id.premiumPurchaseTrialText3;
      TextView premiumPurchaseTrialText3 = ViewBindings.findChildViewById(rootView, id);
      if (premiumPurchaseTrialText3 == null) {
        break missingId;
      }

      id = R.id.premiumPurchaseTrialTextAndMore;
      TextView premiumPurchaseTrialTextAndMore = ViewBindings.findChildViewById(rootView, id);
      if (premiumPurchaseTrialTextAndMore == null) {
        break missingId;
      }

      // No cast is made here, so any View that contains all eight ids can be bound.
      return new PremiumSingleButtonLayoutBinding(rootView, premiumPurchaseTrialButton,
          premiumPurchaseTrialCheckmark1, premiumPurchaseTrialCheckmark2,
          premiumPurchaseTrialCheckmark3, premiumPurchaseTrialText1, premiumPurchaseTrialText2,
          premiumPurchaseTrialText3, premiumPurchaseTrialTextAndMore);
    }
    // Resolving the name turns the integer id into its resource entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
