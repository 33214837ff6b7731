/*
 * Gives typed access to the activity_verification_intro layout, whose only bound view is its
 * VerificationIntroView root. inflate creates that view and passes it to bind. bind casts it and
 * uses the same object for both rootView and verificationIntroLayout, so the public field and
 * getRoot refer to one instance.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevex.her.R;
import com.minevex.her.verification.VerificationIntroView;

public final class ActivityVerificationIntroBinding implements ViewBinding {
  @NonNull
  private final VerificationIntroView rootView;

  /**
   * The same view as rootView, because the layout root holds this id.
   */
  @NonNull
  public final VerificationIntroView verificationIntroLayout;

  private ActivityVerificationIntroBinding(@NonNull VerificationIntroView rootView,
      @NonNull VerificationIntroView verificationIntroLayout) {
    this.rootView = rootView;
    this.verificationIntroLayout = verificationIntroLayout;
  }

  @Override
  @NonNull
  public VerificationIntroView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the VerificationIntroView, which bind needs.
    View root = inflater.inflate(R.layout.activity_verification_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationIntroBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. No child lookups follow.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a VerificationIntroView throws ClassCastException at this cast.
    VerificationIntroView verificationIntroLayout = (VerificationIntroView) rootView;

    return new ActivityVerificationIntroBinding((VerificationIntroView) rootView,
        verificationIntroLayout);
  }
}
