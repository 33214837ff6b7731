/*
 * Holds the views of the login_enter_verification_code layout: an EnterVerificationCodeView root,
 * four digit EditText fields, a continue Button, a SmoothProgressBar and four TextViews. inflate
 * builds the tree and delegates to bind, which fetches the ten required children by id one after
 * another. It returns a binding only when every one is found. The first absent child stops the
 * chain and is reported by its resource name in a NullPointerException, so a layout that drops or
 * renames an id fails here rather than at a later field access.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.login.phonenumber.EnterVerificationCodeView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public final class LoginEnterVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final EnterVerificationCodeView rootView;

  /**
   * Typed as TextView, not Button, because bind looks it up as a TextView. The element with this
   * id must be a TextView or a subclass, or the typed assignment from findChildViewById throws
   * ClassCastException.
   */
  @NonNull
  public final TextView changePhoneNumberButton;

  @NonNull
  public final TextView enterConfirmationCodeHint;

  @NonNull
  public final Button enterVerificationCodeContinueButton;

  @NonNull
  public final SmoothProgressBar enterVerificationCodeProgressBar;

  /**
   * Assigned from the root itself, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final EnterVerificationCodeView enterVerificationCodeView;

  @NonNull
  public final TextView resendTextLink;

  /**
   * Each of the four digit fields is a separate view found by its own id; all four are required.
   */
  @NonNull
  public final EditText verificationCodeDigit1;

  @NonNull
  public final EditText verificationCodeDigit2;

  @NonNull
  public final EditText verificationCodeDigit3;

  @NonNull
  public final EditText verificationCodeDigit4;

  @NonNull
  public final TextView waitForTextHint;

  private LoginEnterVerificationCodeBinding(@NonNull EnterVerificationCodeView rootView,
      @NonNull TextView changePhoneNumberButton, @NonNull TextView enterConfirmationCodeHint,
      @NonNull Button enterVerificationCodeContinueButton,
      @NonNull SmoothProgressBar enterVerificationCodeProgressBar,
      @NonNull EnterVerificationCodeView enterVerificationCodeView,
      @NonNull TextView resendTextLink, @NonNull EditText verificationCodeDigit1,
      @NonNull EditText verificationCodeDigit2, @NonNull EditText verificationCodeDigit3,
      @NonNull EditText verificationCodeDigit4, @NonNull TextView waitForTextHint) {
    this.rootView = rootView;
    this.changePhoneNumberButton = changePhoneNumberButton;
    this.enterConfirmationCodeHint = enterConfirmationCodeHint;
    this.enterVerificationCodeContinueButton = enterVerificationCodeContinueButton;
    this.enterVerificationCodeProgressBar = enterVerificationCodeProgressBar;
    this.enterVerificationCodeView = enterVerificationCodeView;
    this.resendTextLink = resendTextLink;
    this.verificationCodeDigit1 = verificationCodeDigit1;
    this.verificationCodeDigit2 = verificationCodeDigit2;
    this.verificationCodeDigit3 = verificationCodeDigit3;
    this.verificationCodeDigit4 = verificationCodeDigit4;
    this.waitForTextHint = waitForTextHint;
  }

  @Override
  @NonNull
  public EnterVerificationCodeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginEnterVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginEnterVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params that match that container while still
    // not attaching it. addView below does the attach, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.login_enter_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginEnterVerificationCodeBinding bind(@NonNull View rootView) {
    // id holds the id of the first required child that could not be found
    int id;
    // Lookups run in constructor-parameter order, and id is overwritten before each one, so after
    // a break it names exactly the child that returned null. For example, a missing
    // verificationCodeDigit3 is reported as id/verificationCodeDigit3 even though digits 1 and 2
    // were found.
    missingId: {
      id = R.id.changePhoneNumberButton;
      TextView changePhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.enterConfirmationCodeHint;
      TextView enterConfirmationCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (enterConfirmationCodeHint == null) {
        break missingId;
      }

      id = R.id.enterVerificationCodeContinueButton;
      Button enterVerificationCodeContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (enterVerificationCodeContinueButton == null) {
        break missingId;
      }

      id = R.id.enterVerificationCodeProgressBar;
      SmoothProgressBar enterVerificationCodeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (enterVerificationCodeProgressBar == null) {
        break missingId;
      }

      // This cast comes after four lookups, so a wrong root type throws ClassCastException only if
      // those four children exist.
      EnterVerificationCodeView enterVerificationCodeView = (EnterVerificationCodeView) rootView;

      id = R.id.resendTextLink;
      TextView resendTextLink = ViewBindings.findChildViewById(rootView, id);
      if (resendTextLink == null) {
        break missingId;
      }

      id = R.id.verificationCodeDigit1;
      EditText verificationCodeDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeDigit1 == null) {
        break missingId;
      }

      id = R.id.verificationCodeDigit2;
      EditText verificationCodeDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeDigit2 == null) {
        break missingId;
      }

      id = R.id.verificationCodeDigit3;
      EditText verificationCodeDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeDigit3 == null) {
        break missingId;
      }

      id = R.id.verificationCodeDigit4;
      EditText verificationCodeDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeDigit4 == null) {
        break missingId;
      }

      id = R.id.waitForTextHint;
      TextView waitForTextHint = ViewBindings.findChildViewById(rootView, id);
      if (waitForTextHint == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so this argument and
      // enterVerificationCodeView are the same object.
      return new LoginEnterVerificationCodeBinding((EnterVerificationCodeView) rootView,
          changePhoneNumberButton, enterConfirmationCodeHint, enterVerificationCodeContinueButton,
          enterVerificationCodeProgressBar, enterVerificationCodeView, resendTextLink,
          verificationCodeDigit1, verificationCodeDigit2, verificationCodeDigit3,
          verificationCodeDigit4, waitForTextHint);
    }
    // The message carries the resource name of the first missing child, in package:id/name form,
    // not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
