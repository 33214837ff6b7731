/*
 * Binds the login_profile_explain_verification layout to typed fields: an explanation view, a skip
 * text and a skip icon under a ConstraintLayout root. Callers either use an inflate overload,
 * which builds the layout and passes its new root to bind, or pass an existing view tree to bind
 * directly. bind finds each required child by id. It either returns a binding with every public
 * field filled or throws, so a returned binding never holds a null view.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.verification.VerificationExplanationView;

public final class LoginProfileExplainVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerificationExplanationView fillProfileVerificationFirstStep;

  @NonNull
  public final TextView signupVerificationSkipButton;

  @NonNull
  public final ImageView signupVerificationSkipIcon;

  /**
   * Only bind calls this, and only after it has found every child, so no argument reaches here as
   * null.
   */
  private LoginProfileExplainVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerificationExplanationView fillProfileVerificationFirstStep,
      @NonNull TextView signupVerificationSkipButton,
      @NonNull ImageView signupVerificationSkipIcon) {
    this.rootView = rootView;
    this.fillProfileVerificationFirstStep = fillProfileVerificationFirstStep;
    this.signupVerificationSkipButton = signupVerificationSkipButton;
    this.signupVerificationSkipIcon = signupVerificationSkipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginProfileExplainVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginProfileExplainVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read layout params from parent without
    // attaching, so one path serves both the attached and the detached case.
    View root = inflater.inflate(R.layout.login_profile_explain_verification, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginProfileExplainVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first missing view;
    // the lines after the block turn it into a resource name for the error message.
    missingId: {
      id = R.id.fillProfileVerificationFirstStep;
      VerificationExplanationView fillProfileVerificationFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (fillProfileVerificationFirstStep == null) {
        break missingId;
      }

      id = R.id.signupVerificationSkipButton;
      TextView signupVerificationSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (signupVerificationSkipButton == null) {
        break missingId;
      }

      id = R.id.signupVerificationSkipIcon;
      ImageView signupVerificationSkipIcon = ViewBindings.findChildViewById(rootView, id);
      if (signupVerificationSkipIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new LoginProfileExplainVerificationBinding((ConstraintLayout) rootView,
          fillProfileVerificationFirstStep, signupVerificationSkipButton, signupVerificationSkipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
