/*
 * Binds the login_enter_phone_number layout: the root EnterPhoneNumberView plus six children (a
 * country code TextView, a flag ImageView, a picker wrapper LinearLayout, a Button, a
 * SmoothProgressBar and the phone EditText), exposed as final fields. inflate creates the view
 * tree and passes its root to bind. bind resolves each child by id in declaration order and stops
 * at the first one that is absent, throwing a NullPointerException that names it. Callers then
 * reach the widgets through the fields and use getRoot() for the whole tree.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.login.phonenumber.EnterPhoneNumberView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * A view binding for the login_enter_phone_number layout, whose root is an EnterPhoneNumberView.
 */
public final class LoginEnterPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final EnterPhoneNumberView rootView;

  @NonNull
  public final TextView countryCodeTextView;

  @NonNull
  public final ImageView countryPickerFlagImageView;

  @NonNull
  public final LinearLayout countryPickerWrapperView;

  @NonNull
  public final Button enterPhoneNumberButton;

  @NonNull
  public final SmoothProgressBar enterPhoneNumberProgressBar;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final EnterPhoneNumberView enterPhoneNumberView;

  @NonNull
  public final EditText phoneNumberEditText;

  private LoginEnterPhoneNumberBinding(@NonNull EnterPhoneNumberView rootView,
      @NonNull TextView countryCodeTextView, @NonNull ImageView countryPickerFlagImageView,
      @NonNull LinearLayout countryPickerWrapperView, @NonNull Button enterPhoneNumberButton,
      @NonNull SmoothProgressBar enterPhoneNumberProgressBar,
      @NonNull EnterPhoneNumberView enterPhoneNumberView, @NonNull EditText phoneNumberEditText) {
    this.rootView = rootView;
    this.countryCodeTextView = countryCodeTextView;
    this.countryPickerFlagImageView = countryPickerFlagImageView;
    this.countryPickerWrapperView = countryPickerWrapperView;
    this.enterPhoneNumberButton = enterPhoneNumberButton;
    this.enterPhoneNumberProgressBar = enterPhoneNumberProgressBar;
    this.enterPhoneNumberView = enterPhoneNumberView;
    this.phoneNumberEditText = phoneNumberEditText;
  }

  @Override
  @NonNull
  public EnterPhoneNumberView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied to the root and nothing is attached,
    // so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and handled by addView below. With
    // attachToParent true and a null parent, addView throws NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.login_enter_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginEnterPhoneNumberBinding bind(@NonNull View rootView) {
    // id holds the id of the first required child that could not be found
    int id;
    // Each lookup stores its id before searching, so when a lookup returns null the break leaves
    // id set to that child. For example, if the button is absent but the three views before it are
    // present, the message names enterPhoneNumberButton and the later views are never searched.
    missingId: {
      id = R.id.countryCodeTextView;
      TextView countryCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTextView == null) {
        break missingId;
      }

      id = R.id.countryPickerFlagImageView;
      ImageView countryPickerFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (countryPickerFlagImageView == null) {
        break missingId;
      }

      id = R.id.countryPickerWrapperView;
      LinearLayout countryPickerWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (countryPickerWrapperView == null) {
        break missingId;
      }

      id = R.id.enterPhoneNumberButton;
      Button enterPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.enterPhoneNumberProgressBar;
      SmoothProgressBar enterPhoneNumberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneNumberProgressBar == null) {
        break missingId;
      }

      // This root cast sits after five lookups. A root of another type therefore surfaces as
      // ClassCastException only when those five children are present; otherwise the missing-view
      // exception is thrown first.
      EnterPhoneNumberView enterPhoneNumberView = (EnterPhoneNumberView) rootView;

      id = R.id.phoneNumberEditText;
      EditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      return new LoginEnterPhoneNumberBinding((EnterPhoneNumberView) rootView, countryCodeTextView,
          countryPickerFlagImageView, countryPickerWrapperView, enterPhoneNumberButton,
          enterPhoneNumberProgressBar, enterPhoneNumberView, phoneNumberEditText);
    }
    // Reached only through a break, since the labeled block otherwise returns the new binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
