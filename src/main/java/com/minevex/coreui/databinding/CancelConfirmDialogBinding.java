/*
 * Binds the cancel_confirm_dialog layout, a LinearLayout holding a title, a description and cancel
 * and confirm buttons. Callers inflate it standalone or against a parent, or wrap an existing view
 * with bind. In each case all four children must be present, or bind throws before any binding
 * exists.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class CancelConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCancelButton;

  @NonNull
  public final Button dialogConfirmButton;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView dialogTitle;

  private CancelConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogCancelButton, @NonNull Button dialogConfirmButton,
      @NonNull TextView dialogDescription, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogConfirmButton = dialogConfirmButton;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; when attachToParent is true the next step adds it,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.cancel_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelConfirmDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so the error below can name the missing view.
    int id;
    // Lookups run in field order; the first missing view ends the block and is the only one named
    // in the error.
    missingId: {
      id = R.id.dialogCancelButton;
      Button dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialogConfirmButton;
      Button dialogConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmButton == null) {
        break missingId;
      }

      id = R.id.dialogDescription;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; getRoot relies on this typed
      // reference.
      return new CancelConfirmDialogBinding((LinearLayout) rootView, dialogCancelButton,
          dialogConfirmButton, dialogDescription, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
