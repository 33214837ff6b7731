/*
 * Binds the dob_picker_dialog layout, whose LinearLayout root holds a single required DatePicker.
 * inflate creates the tree and passes its root to bind, which looks up the picker and throws a
 * NullPointerException naming its id if it is absent.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class DobPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker dobDatePicker;

  private DobPickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker dobDatePicker) {
    this.rootView = rootView;
    this.dobDatePicker = dobDatePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DobPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DobPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the LinearLayout itself; attaching to parent, which
    // must then be non-null, happens next.
    View root = inflater.inflate(R.layout.dob_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DobPickerDialogBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block; the missing case throws directly.
    int id = R.id.dobDatePicker;
    DatePicker dobDatePicker = ViewBindings.findChildViewById(rootView, id);
    if (dobDatePicker == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout, even though the picker was
    // already found.
    return new DobPickerDialogBinding((LinearLayout) rootView, dobDatePicker);
  }
}
