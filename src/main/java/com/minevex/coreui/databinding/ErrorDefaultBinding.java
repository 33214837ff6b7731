/*
 * Gives typed access to the error_default layout: a LinearLayout root and its retry text view.
 * bind checks for the one required child, then builds the binding with the root stored both as
 * rootView and as errorDefaultView.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class ErrorDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defaultErrorScreenRetryCta;

  @NonNull
  public final LinearLayout errorDefaultView;

  private ErrorDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView defaultErrorScreenRetryCta, @NonNull LinearLayout errorDefaultView) {
    this.rootView = rootView;
    this.defaultErrorScreenRetryCta = defaultErrorScreenRetryCta;
    this.errorDefaultView = errorDefaultView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.error_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDefaultBinding bind(@NonNull View rootView) {
    // With only one child to find, the failure is thrown in place and the ID is named directly,
    // without the shared id variable the longer bind methods use.
    TextView defaultErrorScreenRetryCta = ViewBindings.findChildViewById(rootView, R.id.defaultErrorScreenRetryCta);
    if (defaultErrorScreenRetryCta == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.defaultErrorScreenRetryCta);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same object as rootView; this cast runs after the child check, so a missing retry view
    // is reported before a wrong root type would throw a ClassCastException.
    LinearLayout errorDefaultView = (LinearLayout) rootView;

    return new ErrorDefaultBinding((LinearLayout) rootView, defaultErrorScreenRetryCta,
        errorDefaultView);
  }
}
