/*
 * Binds the empty-events layout, whose LinearLayout root is the only view exposed, both through
 * getRoot and through emptyEventsView.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevex.her.R;

public final class EmptyEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyEventsView;

  private EmptyEventsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyEventsView) {
    this.rootView = rootView;
    this.emptyEventsView = emptyEventsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view unattached and with no parent, so it carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyEventsBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming the argument when no view is given.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made, so only a null or non-LinearLayout root can make bind fail.
    LinearLayout emptyEventsView = (LinearLayout) rootView;

    return new EmptyEventsBinding((LinearLayout) rootView, emptyEventsView);
  }
}
