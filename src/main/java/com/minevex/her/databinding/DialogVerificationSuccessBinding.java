/*
 * Binds the dialog_verification_success layout, exposing its ConstraintLayout root and three
 * TextViews. inflate creates and optionally attaches the tree. bind then resolves the three ids in
 * order and either returns a complete binding or throws a NullPointerException naming the first
 * missing id.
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

public final class DialogVerificationSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView verificationSuccessCta;

  @NonNull
  public final TextView verificationSuccessDescription;

  @NonNull
  public final TextView verificationSuccessTitle;

  /**
   * Private, so only bind constructs instances, and only after confirming all three text views
   * exist.
   */
  private DialogVerificationSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView verificationSuccessCta, @NonNull TextView verificationSuccessDescription,
      @NonNull TextView verificationSuccessTitle) {
    this.rootView = rootView;
    this.verificationSuccessCta = verificationSuccessCta;
    this.verificationSuccessDescription = verificationSuccessDescription;
    this.verificationSuccessTitle = verificationSuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; the root is added after inflation so bind
   * still receives the layout root.
   */
  @NonNull
  public static DialogVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verification_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificationSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // When only verificationSuccessTitle is absent, the first two lookups pass, id ends as
    // R.id.verificationSuccessTitle, and the message names it.
    missingId: {
      id = R.id.verificationSuccessCta;
      TextView verificationSuccessCta = ViewBindings.findChildViewById(rootView, id);
      if (verificationSuccessCta == null) {
        break missingId;
      }

      id = R.id.verificationSuccessDescription;
      TextView verificationSuccessDescription = ViewBindings.findChildViewById(rootView, id);
      if (verificationSuccessDescription == null) {
        break missingId;
      }

      id = R.id.verificationSuccessTitle;
      TextView verificationSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationSuccessTitle == null) {
        break missingId;
      }

      // Casts the root only after all three lookups succeed; a root of another type throws
      // ClassCastException here.
      return new DialogVerificationSuccessBinding((ConstraintLayout) rootView,
          verificationSuccessCta, verificationSuccessDescription, verificationSuccessTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
