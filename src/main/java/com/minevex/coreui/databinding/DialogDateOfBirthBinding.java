/*
 * Binds the dialog_date_of_birth layout, a ConstraintLayout with a title, a date picker and cancel
 * and OK text views. inflate creates the view detached or attached to a parent and passes it to
 * bind. bind finds the four children by ID and casts the root, so getRoot returns the
 * ConstraintLayout itself.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class DialogDateOfBirthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final DatePicker dobDatePicker;

  @NonNull
  public final TextView okTextView;

  @NonNull
  public final TextView titleTextView;

  private DialogDateOfBirthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTextView, @NonNull DatePicker dobDatePicker,
      @NonNull TextView okTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.dobDatePicker = dobDatePicker;
    this.okTextView = okTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateOfBirthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateOfBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not parent, which is what
    // bind must receive; passing parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_date_of_birth, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent would make this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateOfBirthBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so the error below can name the missing view.
    int id;
    // The block is left either by the return with all four views found or by a break on the first
    // missing one, for example dobDatePicker when cancelTextView exists.
    missingId: {
      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.dobDatePicker;
      DatePicker dobDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (dobDatePicker == null) {
        break missingId;
      }

      id = R.id.okTextView;
      TextView okTextView = ViewBindings.findChildViewById(rootView, id);
      if (okTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogDateOfBirthBinding((ConstraintLayout) rootView, cancelTextView, dobDatePicker,
          okTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
