/*
 * Binds the voucher redemption form: a LinearLayout root holding a form wrapper LinearLayout, a
 * progress FrameLayout, a redeem Button, an EditText and its TextInputLayout. bind checks those
 * five children by id in order and throws on the first missing one. The root is exposed both
 * through getRoot and through the voucherWrapper field. Callers get references only; this class
 * sets no text, listeners or visibility.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.minevex.her.R;

public final class PremiumSubscribeViewVoucherFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout redeemCodeFormWrapper;

  @NonNull
  public final FrameLayout redeemCodeProgressWrapper;

  @NonNull
  public final Button redeemVoucherCodeButton;

  @NonNull
  public final EditText voucherCodeEditText;

  @NonNull
  public final TextInputLayout voucherCodeTextInputLayout;

  /**
   * Refers to the same view as rootView, so changes made through either field affect one object.
   */
  @NonNull
  public final LinearLayout voucherWrapper;

  private PremiumSubscribeViewVoucherFormBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout redeemCodeFormWrapper,
      @NonNull FrameLayout redeemCodeProgressWrapper, @NonNull Button redeemVoucherCodeButton,
      @NonNull EditText voucherCodeEditText, @NonNull TextInputLayout voucherCodeTextInputLayout,
      @NonNull LinearLayout voucherWrapper) {
    this.rootView = rootView;
    this.redeemCodeFormWrapper = redeemCodeFormWrapper;
    this.redeemCodeProgressWrapper = redeemCodeProgressWrapper;
    this.redeemVoucherCodeButton = redeemVoucherCodeButton;
    this.voucherCodeEditText = voucherCodeEditText;
    this.voucherCodeTextInputLayout = voucherCodeTextInputLayout;
    this.voucherWrapper = voucherWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumSubscribeViewVoucherFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumSubscribeViewVoucherFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root equal to the layout's own top view, which bind must
    // receive. Attaching to the parent happens only when requested.
    View root = inflater.inflate(R.layout.premium_subscribe_view_voucher_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumSubscribeViewVoucherFormBinding bind(@NonNull View rootView) {
    int id;
    // There are five lookups, and each sets id before searching, so a break carries the id that
    // failed. For example, if only voucherCodeTextInputLayout is missing, the four earlier views
    // resolve and the message names that layout's id.
    missingId: {
      id = R.id.redeemCodeFormWrapper;
      LinearLayout redeemCodeFormWrapper = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodeFormWrapper == null) {
        break missingId;
      }

      id = R.id.redeemCodeProgressWrapper;
      FrameLayout redeemCodeProgressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodeProgressWrapper == null) {
        break missingId;
      }

      id = R.id.redeemVoucherCodeButton;
      Button redeemVoucherCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemVoucherCodeButton == null) {
        break missingId;
      }

      id = R.id.voucherCodeEditText;
      EditText voucherCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeEditText == null) {
        break missingId;
      }

      id = R.id.voucherCodeTextInputLayout;
      TextInputLayout voucherCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeTextInputLayout == null) {
        break missingId;
      }

      // The wrapper id belongs to the root itself, so the root is taken by casting rootView
      // instead of searching its children. No id check runs for it, and no break can follow.
      LinearLayout voucherWrapper = (LinearLayout) rootView;

      return new PremiumSubscribeViewVoucherFormBinding((LinearLayout) rootView,
          redeemCodeFormWrapper, redeemCodeProgressWrapper, redeemVoucherCodeButton,
          voucherCodeEditText, voucherCodeTextInputLayout, voucherWrapper);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
