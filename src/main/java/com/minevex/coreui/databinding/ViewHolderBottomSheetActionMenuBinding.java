/*
 * Wraps the view_holder_bottom_sheet_action_menu layout, whose root is a single TextView, so the
 * binding's root and its textView field are the same object. The inflate overloads create a fresh
 * view, optionally add it to a parent, and pass it to bind, which checks for null and casts.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevex.coreui.R;

public final class ViewHolderBottomSheetActionMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ViewHolderBottomSheetActionMenuBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBottomSheetActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderBottomSheetActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own TextView; parent only lends
    // layout params until addView below.
    View root = inflater.inflate(R.layout.view_holder_bottom_sheet_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderBottomSheetActionMenuBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done: the cast throws ClassCastException if the root is not a TextView.
    TextView textView = (TextView) rootView;

    return new ViewHolderBottomSheetActionMenuBinding((TextView) rootView, textView);
  }
}
