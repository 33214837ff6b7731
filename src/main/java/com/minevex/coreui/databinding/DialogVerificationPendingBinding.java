/*
 * Gives typed access to the three text views of the dialog_verification_pending layout, whose root
 * must be a ConstraintLayout. inflate builds the view tree and hands it to bind, and bind checks
 * each child by ID before the private constructor stores them. A missing child ends construction
 * with a NullPointerException that names its ID.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class DialogVerificationPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView verificationPendingCta;

  @NonNull
  public final TextView verificationPendingDescription;

  @NonNull
  public final TextView verificationPendingTitle;

  private DialogVerificationPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView verificationPendingCta,
      @NonNull TextView verificationPendingDescription,
      @NonNull TextView verificationPendingTitle) {
    this.rootView = rootView;
    this.verificationPendingCta = verificationPendingCta;
    this.verificationPendingDescription = verificationPendingDescription;
    this.verificationPendingTitle = verificationPendingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificationPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the layout root; the optional addView step
    // below attaches it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_verification_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as that root is a ConstraintLayout holding
   * all three IDs.
   */
  @NonNull
  public static DialogVerificationPendingBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error below can name the missing view.
    int id;
    // The lookups run from verificationPendingCta to verificationPendingTitle; if both of those
    // are missing, only verificationPendingCta appears in the error.
    missingId: {
      id = R.id.verificationPendingCta;
      TextView verificationPendingCta = ViewBindings.findChildViewById(rootView, id);
      if (verificationPendingCta == null) {
        break missingId;
      }

      id = R.id.verificationPendingDescription;
      TextView verificationPendingDescription = ViewBindings.findChildViewById(rootView, id);
      if (verificationPendingDescription == null) {
        break missingId;
      }

      id = R.id.verificationPendingTitle;
      TextView verificationPendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationPendingTitle == null) {
        break missingId;
      }

      return new DialogVerificationPendingBinding((ConstraintLayout) rootView,
          verificationPendingCta, verificationPendingDescription, verificationPendingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
