/*
 * Binds the phone-number verification layout: a LinearLayout root holding a paging view and a
 * toolbar. Both inflate overloads inflate the tree unattached and pass it to bind. bind requires
 * both children and throws, naming the first absent ID, when either is missing.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.util.ui.PagingDisabledViewPager;

public final class ActivityPhoneNumberVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagingDisabledViewPager phoneNumberVerificationViewPager;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPhoneNumberVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull PagingDisabledViewPager phoneNumberVerificationViewPager,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.phoneNumberVerificationViewPager = phoneNumberVerificationViewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNumberVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's LayoutParams are not built for any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumberVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is this layout's root because attachToRoot is false; parent, if given, is
    // used only for LayoutParams until the optional addView.
    View root = inflater.inflate(R.layout.activity_phone_number_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumberVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The pager is checked first, so when both children are missing the exception names the
      // pager.
      id = R.id.phoneNumberVerificationViewPager;
      PagingDisabledViewPager phoneNumberVerificationViewPager = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberVerificationViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityPhoneNumberVerificationBinding((LinearLayout) rootView,
          phoneNumberVerificationViewPager, toolbar);
    }
    // Turns the failing int ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
