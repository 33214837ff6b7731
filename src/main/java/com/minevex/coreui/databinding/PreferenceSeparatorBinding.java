/*
 * Binds a layout whose only bound view is its FrameLayout root, reached through getRoot, so the
 * class has no public fields. inflate creates it from R.layout.preference_separator, optionally
 * adds it to a parent, and passes it to bind.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevex.coreui.R;

public final class PreferenceSeparatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PreferenceSeparatorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout itself is returned; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.preference_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceSeparatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException when the root is not a FrameLayout.
    return new PreferenceSeparatorBinding((FrameLayout) rootView);
  }
}
