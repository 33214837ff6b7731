/*
 * Wraps a layout whose root is a single TextView, exposing it through getRoot and a named field.
 * The inflate overloads build the layout and hand it to bind, which only checks for null and
 * casts, so no child lookup can fail.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevex.her.R;

public final class EmbeddedReportingTextDialogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView reportContentTextView;

  private EmbeddedReportingTextDialogBinding(@NonNull TextView rootView,
      @NonNull TextView reportContentTextView) {
    this.rootView = rootView;
    this.reportContentTextView = reportContentTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmbeddedReportingTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the view gets no parent layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedReportingTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.embedded_reporting_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedReportingTextDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content field is the root itself, so both fields refer to one object; a root that is not
    // a TextView throws ClassCastException here.
    TextView reportContentTextView = (TextView) rootView;

    return new EmbeddedReportingTextDialogBinding((TextView) rootView, reportContentTextView);
  }
}
