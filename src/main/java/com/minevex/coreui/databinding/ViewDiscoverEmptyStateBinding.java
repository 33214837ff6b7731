/*
 * Wraps the views of the view_discover_empty_state layout, a call-to-action text, a description,
 * an icon and a title, as typed fields. inflate adds the layout's views into the caller's parent
 * and binds that parent, so the parent is the root; bind looks the four children up by id in order
 * and throws naming the first one not found.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class ViewDiscoverEmptyStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView emptyStateCta;

  @NonNull
  public final TextView emptyStateDescriptionTextView;

  @NonNull
  public final ImageView emptyStateIcon;

  @NonNull
  public final TextView emptyStateTitleTextView;

  private ViewDiscoverEmptyStateBinding(@NonNull View rootView, @NonNull TextView emptyStateCta,
      @NonNull TextView emptyStateDescriptionTextView, @NonNull ImageView emptyStateIcon,
      @NonNull TextView emptyStateTitleTextView) {
    this.rootView = rootView;
    this.emptyStateCta = emptyStateCta;
    this.emptyStateDescriptionTextView = emptyStateDescriptionTextView;
    this.emptyStateIcon = emptyStateIcon;
    this.emptyStateTitleTextView = emptyStateTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoverEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent fails here with the message "parent"
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, so the views are placed inside it and the inflater's return value is not
    // needed for the binding.
    inflater.inflate(R.layout.view_discover_empty_state, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDiscoverEmptyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: with every view but the icon present, the block
      // is left with id equal to R.id.emptyStateIcon.
      id = R.id.emptyStateCta;
      TextView emptyStateCta = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateCta == null) {
        break missingId;
      }

      id = R.id.emptyStateDescriptionTextView;
      TextView emptyStateDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.emptyStateIcon;
      ImageView emptyStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateIcon == null) {
        break missingId;
      }

      id = R.id.emptyStateTitleTextView;
      TextView emptyStateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitleTextView == null) {
        break missingId;
      }

      return new ViewDiscoverEmptyStateBinding(rootView, emptyStateCta,
          emptyStateDescriptionTextView, emptyStateIcon, emptyStateTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
