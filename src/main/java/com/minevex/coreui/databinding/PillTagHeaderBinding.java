/*
 * Wraps a header layout with a ConstraintLayout root holding a TextView and a FlowLayout from the
 * apmem layouts library. inflate creates it from R.layout.pill_tag_header and hands it to bind,
 * which finds both children by ID before it builds the binding; bind also accepts an existing view
 * with the same structure. The fields are final and point into the tree that getRoot returns.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

import org.apmem.tools.layouts.FlowLayout;

public final class PillTagHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final FlowLayout subCategoryLayout;

  private PillTagHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTextView, @NonNull FlowLayout subCategoryLayout) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.subCategoryLayout = subCategoryLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PillTagHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PillTagHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // the returned view stays unattached until the optional addView.
    View root = inflater.inflate(R.layout.pill_tag_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PillTagHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup leaves id set to the missing ID; for example, a missing subCategoryLayout
    // exits with id = R.id.subCategoryLayout after headerTextView was found.
    missingId: {
      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.subCategoryLayout;
      FlowLayout subCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryLayout == null) {
        break missingId;
      }

      return new PillTagHeaderBinding((ConstraintLayout) rootView, headerTextView,
          subCategoryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
