/*
 * Gives typed access to the activity_verification_first_step layout, whose root is a
 * VerificationFirstStepView with nothing else bound. inflate creates the view and passes it to
 * bind. bind casts it and fills both rootView and verificationFirstStepView with the same object,
 * so getRoot and the public field always return one instance.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevex.her.R;
import com.minevex.her.verification.VerificationFirstStepView;

public final class ActivityVerificationFirstStepBinding implements ViewBinding {
  @NonNull
  private final VerificationFirstStepView rootView;

  /**
   * Identical to rootView; the layout's root carries this id, so no search is done.
   */
  @NonNull
  public final VerificationFirstStepView verificationFirstStepView;

  private ActivityVerificationFirstStepBinding(@NonNull VerificationFirstStepView rootView,
      @NonNull VerificationFirstStepView verificationFirstStepView) {
    this.rootView = rootView;
    this.verificationFirstStepView = verificationFirstStepView;
  }

  @Override
  @NonNull
  public VerificationFirstStepView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, inflate returns the custom root view that bind casts, rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_verification_first_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationFirstStepBinding bind(@NonNull View rootView) {
    // Throws NullPointerException naming rootView when given null. No other lookup happens in this
    // bind.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a VerificationFirstStepView.
    VerificationFirstStepView verificationFirstStepView = (VerificationFirstStepView) rootView;

    return new ActivityVerificationFirstStepBinding((VerificationFirstStepView) rootView,
        verificationFirstStepView);
  }
}
