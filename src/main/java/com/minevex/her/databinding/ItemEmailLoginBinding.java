/*
 * Binds item_email_login, whose root LinearLayout holds a dialog TextView, an email
 * TextInputEditText with its TextInputLayout, and an AppCompatEditText for the password with its
 * own TextInputLayout. bind checks five ids in order and throws on the first that is missing.
 * emailLoginLayout is not looked up at all: it is the root itself, so that field and getRoot
 * return the same object.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.minevex.her.R;

public final class ItemEmailLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogText;

  /**
   * Holds the same LinearLayout object as rootView, so any change made through this field affects
   * the root view.
   */
  @NonNull
  public final LinearLayout emailLoginLayout;

  @NonNull
  public final TextInputEditText loginEmail;

  @NonNull
  public final TextInputLayout loginInputLayout;

  @NonNull
  public final AppCompatEditText loginPassword;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  private ItemEmailLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogText,
      @NonNull LinearLayout emailLoginLayout, @NonNull TextInputEditText loginEmail,
      @NonNull TextInputLayout loginInputLayout, @NonNull AppCompatEditText loginPassword,
      @NonNull TextInputLayout passwordInputLayout) {
    this.rootView = rootView;
    this.dialogText = dialogText;
    this.emailLoginLayout = emailLoginLayout;
    this.loginEmail = loginEmail;
    this.loginInputLayout = loginInputLayout;
    this.loginPassword = loginPassword;
    this.passwordInputLayout = passwordInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets its layout params from parent without being attached. It is attached below
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Because the lookups are ordered, a missing dialog_text is reported even if other ids are
    // also absent.
    missingId: {
      id = R.id.dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      // The root is taken as emailLoginLayout without an id lookup, so this step cannot break out
      // of the block. It throws ClassCastException if the root is not a LinearLayout, and id keeps
      // R.id.dialog_text until the next assignment.
      LinearLayout emailLoginLayout = (LinearLayout) rootView;

      id = R.id.login_email;
      TextInputEditText loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_input_layout;
      TextInputLayout loginInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginInputLayout == null) {
        break missingId;
      }

      id = R.id.login_password;
      AppCompatEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      return new ItemEmailLoginBinding((LinearLayout) rootView, dialogText, emailLoginLayout,
          loginEmail, loginInputLayout, loginPassword, passwordInputLayout);
    }
    // id here is always the last lookup that returned null, since the root cast above never
    // changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
