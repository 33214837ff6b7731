/*
 * Holds the three text views of the dialog_verification_pending layout (title, description and
 * call-to-action) under a ConstraintLayout root. Callers can inflate through either overload or
 * bind an existing tree. Both paths end in bind, which checks each text view in turn and fails
 * with the resource name of the first one not found.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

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
    // Inflating with false returns the layout's own root for bind, and the parent, if any, only
    // shapes its layout params. The addView call below then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_verification_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificationPendingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cta, description, title, and id keeps the current one so a break reports it. For
    // example, if only the title is absent, the message names verificationPendingTitle.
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

      // Reaching here means all three views were found. The cast requires the root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown instead.
      return new DialogVerificationPendingBinding((ConstraintLayout) rootView,
          verificationPendingCta, verificationPendingDescription, verificationPendingTitle);
    }
    // The failure message is assembled only on this path, so successful binds never look up
    // resource names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
