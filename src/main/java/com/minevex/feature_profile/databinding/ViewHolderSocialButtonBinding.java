/*
 * Wraps the view_holder_social_button layout, a LinearLayout holding one Button, as a typed
 * binding. inflate creates the views and delegates to bind. bind returns a binding when the button
 * is found by ID and throws naming the ID otherwise.
 */
package com.minevex.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.feature_profile.R;

public final class ViewHolderSocialButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSocial;

  private ViewHolderSocialButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSocial) {
    this.rootView = rootView;
    this.buttonSocial = buttonSocial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSocialButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attaching, so the returned
    // root is detached and the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSocialButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_social_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSocialButtonBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labelled block has just one exit besides the return, so any
    // exception from here names buttonSocial.
    missingId: {
      id = R.id.buttonSocial;
      Button buttonSocial = ViewBindings.findChildViewById(rootView, id);
      if (buttonSocial == null) {
        break missingId;
      }

      return new ViewHolderSocialButtonBinding((LinearLayout) rootView, buttonSocial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
