/*
 * Binds the login_profile_verification layout, a ConstraintLayout root that holds one
 * VerificationFirstStepView. Because there is only one required child, bind checks it directly and
 * throws with that view's resource name when it is absent, without a labeled block.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.verification.VerificationFirstStepView;

public final class LoginProfileVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerificationFirstStepView fillProfileVerificationTakeSelfie;

  /**
   * Reached only from bind, once the selfie step view has been found.
   */
  private LoginProfileVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerificationFirstStepView fillProfileVerificationTakeSelfie) {
    this.rootView = rootView;
    this.fillProfileVerificationTakeSelfie = fillProfileVerificationTakeSelfie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginProfileVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginProfileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching waits for addView, which needs a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.login_profile_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginProfileVerificationBinding bind(@NonNull View rootView) {
    int id = R.id.fillProfileVerificationTakeSelfie;
    VerificationFirstStepView fillProfileVerificationTakeSelfie = ViewBindings.findChildViewById(rootView, id);
    if (fillProfileVerificationTakeSelfie == null) {
      // The resource name, in the form package:id/fillProfileVerificationTakeSelfie, lets the
      // error say which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new LoginProfileVerificationBinding((ConstraintLayout) rootView,
        fillProfileVerificationTakeSelfie);
  }
}
