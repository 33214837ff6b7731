/*
 * Binds a layout that is just a RecyclerView root, so recyclerView and getRoot return one object
 * and bind does no child lookups. inflate creates it from R.layout.preset_filters_toolbar, adds it
 * to a parent only on request, then calls bind.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minevex.coreui.R;

public final class PresetFiltersToolbarBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private PresetFiltersToolbarBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetFiltersToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetFiltersToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.preset_filters_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetFiltersToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a view of another class throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new PresetFiltersToolbarBinding((RecyclerView) rootView, recyclerView);
  }
}
