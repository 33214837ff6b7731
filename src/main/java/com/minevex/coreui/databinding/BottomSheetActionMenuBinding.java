/*
 * Binds the bottom_sheet_action_menu layout, whose root is a LinearLayout, and exposes its drag
 * icon, list, title and root as fields. The one-argument inflate builds a detached view. The
 * three-argument form inflates against parent and attaches only when asked; bind then looks up the
 * children and casts the root.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class BottomSheetActionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dragIconImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textViewTitle;

  private BottomSheetActionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dragIconImageView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootLayout, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.dragIconImageView = dragIconImageView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to create the root's layout
    // parameters without attaching it; attachment is done below only when requested.
    View root = inflater.inflate(R.layout.bottom_sheet_action_menu, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetActionMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.dragIconImageView;
      ImageView dragIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (dragIconImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootLayout is the root view itself, not a child: findChildViewById searches only below
      // rootView, so the root is taken by cast, which throws ClassCastException if the bound view
      // is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new BottomSheetActionMenuBinding((LinearLayout) rootView, dragIconImageView,
          recyclerView, rootLayout, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
