/*
 * Binds a layout that is a single FlowLayout from the apmem layouts library, so rootView and
 * rootLayout refer to the same view and no children are looked up. inflate builds it from
 * R.layout.pill_tag_list_view, adds it to a parent only when asked, and calls bind.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevex.coreui.R;

import org.apmem.tools.layouts.FlowLayout;

public final class PillTagListViewBinding implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  @NonNull
  public final FlowLayout rootLayout;

  private PillTagListViewBinding(@NonNull FlowLayout rootView, @NonNull FlowLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PillTagListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PillTagListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; when attachToParent is true it must be non-null.
    View root = inflater.inflate(R.layout.pill_tag_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PillTagListViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a root that is not a FlowLayout throws ClassCastException.
    FlowLayout rootLayout = (FlowLayout) rootView;

    return new PillTagListViewBinding((FlowLayout) rootView, rootLayout);
  }
}
