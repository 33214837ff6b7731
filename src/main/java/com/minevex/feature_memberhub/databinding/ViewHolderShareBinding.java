/*
 * Binds the view_holder_share layout, a LinearLayout root holding a single share button. Inflate
 * creates the views and passes the root to bind, which finds the button by ID and fails with the
 * button's resource name if it is absent.
 */
package com.minevex.feature_memberhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.feature_memberhub.R;

public final class ViewHolderShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonShare;

  /**
   * Private; callers obtain instances through bind or inflate, so buttonShare is never null once
   * constructed.
   */
  private ViewHolderShareBinding(@NonNull LinearLayout rootView, @NonNull Button buttonShare) {
    this.rootView = rootView;
    this.buttonShare = buttonShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaves attaching to the addView below so the parent is used only for layout parameters
    // during inflation.
    View root = inflater.inflate(R.layout.view_holder_share, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderShareBinding bind(@NonNull View rootView) {
    // Look up the required child; if missing, it is reported by its resource name.
    int id;
    // With only one lookup, a break always leaves id equal to R.id.buttonShare.
    missingId: {
      id = R.id.buttonShare;
      Button buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the button is found, so a root of another type throws
      // ClassCastException here.
      return new ViewHolderShareBinding((LinearLayout) rootView, buttonShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
