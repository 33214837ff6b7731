/*
 * Binds the bottom bar layout, a FrameLayout holding two BottomNavigationView instances with the
 * IDs bottomNavigationSimplified and bottomNavigationView. inflate loads R.layout.bottom_bar_view
 * and passes the root to bind, which requires both to be present, so removing either from the
 * layout makes bind throw.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.minevex.her.R;

/**
 * Both fields share one type, so only the IDs tell them apart. Swapping the IDs in the layout
 * would swap the fields without any error.
 */
public final class BottomBarViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationSimplified;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  private BottomBarViewBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigationSimplified,
      @NonNull BottomNavigationView bottomNavigationView) {
    this.rootView = rootView;
    this.bottomNavigationSimplified = bottomNavigationSimplified;
    this.bottomNavigationView = bottomNavigationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and returned as the FrameLayout itself. Attachment, if asked
    // for, happens just below.
    View root = inflater.inflate(R.layout.bottom_bar_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarViewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottomNavigationSimplified;
      BottomNavigationView bottomNavigationSimplified = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationSimplified == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, or ClassCastException is thrown.
      return new BottomBarViewBinding((FrameLayout) rootView, bottomNavigationSimplified,
          bottomNavigationView);
    }
    // For example, if bottomNavigationSimplified is absent, its name is reported and
    // bottomNavigationView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
