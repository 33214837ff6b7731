/*
 * Binds the modal_dialog layout: a primary Button, a secondary action typed as a TextView, and a
 * HerModalView, all under a ConstraintLayout root. inflate builds the tree and passes it to bind.
 * bind returns the holder only when all three lookups succeed, and otherwise throws naming the
 * first missing ID.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;
import com.minevex.coreui.modal.HerModalView;

public final class ModalDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button modalPrimaryButton;

  /**
   * Typed as TextView, so code using it has no Button-specific API.
   */
  public final TextView modalSecondaryButton;

  public final HerModalView modalView;

  private ModalDialogBinding(ConstraintLayout rootView, Button modalPrimaryButton,
      TextView modalSecondaryButton, HerModalView modalView) {
    this.rootView = rootView;
    this.modalPrimaryButton = modalPrimaryButton;
    this.modalSecondaryButton = modalSecondaryButton;
    this.modalView = modalView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ModalDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModalDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModalDialogBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = R.id.modalPrimaryButton;
      // findChildViewById takes its return type from this assignment. A view with this ID but a
      // class other than Button would fail with ClassCastException here, not through the
      // missing-ID path.
      Button modalPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (modalPrimaryButton == null) {
        break missingId;
      }
      id = R.id.modalSecondaryButton;
      TextView modalSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (modalSecondaryButton == null) {
        break missingId;
      }
      id = R.id.modalView;
      HerModalView modalView = ViewBindings.findChildViewById(rootView, id);
      if (modalView == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ModalDialogBinding((ConstraintLayout) rootView, modalPrimaryButton, modalSecondaryButton, modalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
