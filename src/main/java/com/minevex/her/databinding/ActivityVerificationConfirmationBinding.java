/*
 * Gives typed access to the activity_verification_confirmation layout, whose root is a single
 * VerificationUserImageView with no looked-up children. inflate builds the view and passes it to
 * bind, which casts the root and stores it twice: as rootView and as
 * verificationUserImageContainer.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevex.her.R;
import com.minevex.her.verification.VerificationUserImageView;

public final class ActivityVerificationConfirmationBinding implements ViewBinding {
  @NonNull
  private final VerificationUserImageView rootView;

  /**
   * The same object as rootView, because this id sits on the layout root itself.
   */
  @NonNull
  public final VerificationUserImageView verificationUserImageContainer;

  private ActivityVerificationConfirmationBinding(
      @NonNull VerificationUserImageView rootView,
      @NonNull VerificationUserImageView verificationUserImageContainer) {
    this.rootView = rootView;
    this.verificationUserImageContainer = verificationUserImageContainer;
  }

  @Override
  @NonNull
  public VerificationUserImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the VerificationUserImageView itself, which
    // bind casts.
    View root = inflater.inflate(R.layout.activity_verification_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationConfirmationBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with the message rootView. With no child lookups, this is the
    // only missing-view check in bind.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    VerificationUserImageView verificationUserImageContainer = (VerificationUserImageView) rootView;

    return new ActivityVerificationConfirmationBinding((VerificationUserImageView) rootView,
        verificationUserImageContainer);
  }
}
