/*
 * Binds the view_holder_social_button layout, a LinearLayout root with one social button. Inflate
 * produces the view tree and calls bind, which finds the button by ID and throws a
 * NullPointerException naming that ID when the button is missing.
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

public final class ViewHolderSocialButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSocial;

  /**
   * Private constructor; bind and the inflate overloads are the only entry points, so both
   * references are checked before an instance exists.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSocialButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only contributes layout parameters, and the
    // next step decides whether addView is called.
    View root = inflater.inflate(R.layout.view_holder_social_button, parent, false);
    // When attachToParent is true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSocialButtonBinding bind(@NonNull View rootView) {
    // Look up the required child; if missing, it is reported by its resource name.
    int id;
    // The block holds a single lookup, so a break means buttonSocial was absent and id is
    // R.id.buttonSocial.
    missingId: {
      id = R.id.buttonSocial;
      Button buttonSocial = ViewBindings.findChildViewById(rootView, id);
      if (buttonSocial == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the button is found; any other root type
      // throws ClassCastException here.
      return new ViewHolderSocialButtonBinding((LinearLayout) rootView, buttonSocial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
