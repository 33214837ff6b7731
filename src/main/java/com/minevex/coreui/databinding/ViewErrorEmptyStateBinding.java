/*
 * Wraps the two text views of the view_error_empty_state layout, a title and a call-to-action, as
 * typed fields. inflate adds the layout's views into the caller's parent and binds that parent as
 * the root; bind throws naming the first of the two ids it cannot find.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class ViewErrorEmptyStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView emptyStateCta;

  @NonNull
  public final TextView emptyStateTitleTextView;

  private ViewErrorEmptyStateBinding(@NonNull View rootView, @NonNull TextView emptyStateCta,
      @NonNull TextView emptyStateTitleTextView) {
    this.rootView = rootView;
    this.emptyStateCta = emptyStateCta;
    this.emptyStateTitleTextView = emptyStateTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards a null parent at run time, since @NonNull is not enforced, failing with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_error_empty_state, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewErrorEmptyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If emptyStateCta is missing, the title is never looked up and the message names
      // R.id.emptyStateCta.
      id = R.id.emptyStateCta;
      TextView emptyStateCta = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateCta == null) {
        break missingId;
      }

      id = R.id.emptyStateTitleTextView;
      TextView emptyStateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitleTextView == null) {
        break missingId;
      }

      return new ViewErrorEmptyStateBinding(rootView, emptyStateCta, emptyStateTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
