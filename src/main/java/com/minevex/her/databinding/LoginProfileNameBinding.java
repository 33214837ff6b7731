/*
 * Exposes the views of the login_profile_name layout, whose root is a ScrollView, as final fields.
 * These are a name EditText, a birthday TextView inside a LinearLayout, a Material
 * TextInputEditText with its TextInputLayout and title, a continue Button and a
 * FillProfileNameView. inflate builds the view tree and passes its root to bind, which finds each
 * of the eight children by id and builds the binding only when all are present. The
 * FillProfileNameView is found as a descendant rather than being the root, so the root is only
 * ever cast to ScrollView.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.minevex.her.R;
import com.minevex.her.login.phonenumber.FillProfileNameView;

public final class LoginProfileNameBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as TextView, so the element with this id may be any TextView and need not be an
   * EditText.
   */
  @NonNull
  public final TextView birthdayEditText;

  @NonNull
  public final LinearLayout birthdayWrapperView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailEditTextLayout;

  @NonNull
  public final TextView emailInputTitle;

  @NonNull
  public final Button enterNameContinueButton;

  /**
   * Holds a FillProfileNameView found by child lookup under the enterPhoneNumberView id, so it is
   * a different object from rootView.
   */
  @NonNull
  public final FillProfileNameView enterPhoneNumberView;

  @NonNull
  public final EditText nameEditText;

  private LoginProfileNameBinding(@NonNull ScrollView rootView,
      @NonNull TextView birthdayEditText, @NonNull LinearLayout birthdayWrapperView,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailEditTextLayout,
      @NonNull TextView emailInputTitle, @NonNull Button enterNameContinueButton,
      @NonNull FillProfileNameView enterPhoneNumberView, @NonNull EditText nameEditText) {
    this.rootView = rootView;
    this.birthdayEditText = birthdayEditText;
    this.birthdayWrapperView = birthdayWrapperView;
    this.emailEditText = emailEditText;
    this.emailEditTextLayout = emailEditTextLayout;
    this.emailInputTitle = emailInputTitle;
    this.enterNameContinueButton = enterNameContinueButton;
    this.enterPhoneNumberView = enterPhoneNumberView;
    this.nameEditText = nameEditText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginProfileNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginProfileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and handled by addView below. With
    // attachToParent true and a null parent, addView throws NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.login_profile_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginProfileNameBinding bind(@NonNull View rootView) {
    // id holds the id of the first required child that could not be found
    int id;
    // Checks run in order: the birthday views, the email views, the continue button, the custom
    // view, then the name field. For example, if only nameEditText is missing, all seven earlier
    // lookups succeed and the message ends with id/nameEditText.
    missingId: {
      id = R.id.birthdayEditText;
      TextView birthdayEditText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayEditText == null) {
        break missingId;
      }

      id = R.id.birthdayWrapperView;
      LinearLayout birthdayWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayWrapperView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailEditTextLayout;
      TextInputLayout emailEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailEditTextLayout == null) {
        break missingId;
      }

      id = R.id.emailInputTitle;
      TextView emailInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailInputTitle == null) {
        break missingId;
      }

      id = R.id.enterNameContinueButton;
      Button enterNameContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (enterNameContinueButton == null) {
        break missingId;
      }

      id = R.id.enterPhoneNumberView;
      FillProfileNameView enterPhoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneNumberView == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after every lookup, so a root of another type
      // throws ClassCastException only once all eight children have been found.
      return new LoginProfileNameBinding((ScrollView) rootView, birthdayEditText,
          birthdayWrapperView, emailEditText, emailEditTextLayout, emailInputTitle,
          enterNameContinueButton, enterPhoneNumberView, nameEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
