/*
 * Inflates and binds the voucher form layout into one object that holds typed references to its
 * eight required child views. Each inflate overload builds the view tree from the layout resource,
 * can add it to a parent, and then passes the root to bind. bind looks up every required child by
 * id and builds the holder only if all of them are found, so callers never receive a partly filled
 * instance. The fields are final and are filled once, so views that are added or replaced after
 * binding are not picked up.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.minevex.her.R;
import com.minevex.her.R;

public final class NewPremiumSubscribeViewVoucherFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final Button buttonRedeemVoucher;

  /**
   * A ConstraintLayout Group helper: changing its visibility also changes the visibility of the
   * views it references in the layout.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout textInputVoucher;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final EditText voucherCodeEditText;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * view has been found.
   */
  private NewPremiumSubscribeViewVoucherFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyTextView, @NonNull Button buttonRedeemVoucher,
      @NonNull Group groupContent, @NonNull ImageView imageViewBack,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout textInputVoucher,
      @NonNull TextView titleTextView, @NonNull EditText voucherCodeEditText) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.buttonRedeemVoucher = buttonRedeemVoucher;
    this.groupContent = groupContent;
    this.imageViewBack = imageViewBack;
    this.progressBar = progressBar;
    this.textInputVoucher = textInputVoucher;
    this.titleTextView = titleTextView;
    this.voucherCodeEditText = voucherCodeEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPremiumSubscribeViewVoucherFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPremiumSubscribeViewVoucherFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params that suit
    // parent without attaching the view, so root is always the layout's own root and not the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.new_premium_subscribe_view_voucher_form, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPremiumSubscribeViewVoucherFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the view that failed: if
    // bodyTextView and buttonRedeemVoucher are found but groupContent is not, the block exits with
    // id equal to R.id.groupContent.
    missingId: {
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.buttonRedeemVoucher;
      Button buttonRedeemVoucher = ViewBindings.findChildViewById(rootView, id);
      if (buttonRedeemVoucher == null) {
        break missingId;
      }

      id = R.id.groupContent;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textInputVoucher;
      TextInputLayout textInputVoucher = ViewBindings.findChildViewById(rootView, id);
      if (textInputVoucher == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.voucherCodeEditText;
      EditText voucherCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeEditText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new NewPremiumSubscribeViewVoucherFormBinding((ConstraintLayout) rootView, bodyTextView,
          buttonRedeemVoucher, groupContent, imageViewBack, progressBar, textInputVoucher,
          titleTextView, voucherCodeEditText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
