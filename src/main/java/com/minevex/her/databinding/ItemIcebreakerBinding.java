/*
 * Binds an icebreaker row whose entire layout is a single TextView, so the root and the text field
 * refer to the same view; inflate produces that view and bind wraps it without any id lookup.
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

public final class ItemIcebreakerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView icebreakerItemText;

  private ItemIcebreakerBinding(@NonNull TextView rootView, @NonNull TextView icebreakerItemText) {
    this.rootView = rootView;
    this.icebreakerItemText = icebreakerItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIcebreakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIcebreakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_icebreaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIcebreakerBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, a null root is the only missing-view case, and it is
    // reported as a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TextView icebreakerItemText = (TextView) rootView;

    return new ItemIcebreakerBinding((TextView) rootView, icebreakerItemText);
  }
}
