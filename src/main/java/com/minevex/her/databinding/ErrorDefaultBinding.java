/*
 * Binds the error_default layout, a LinearLayout whose retry text is the one child looked up. The
 * root is exposed both through getRoot and as errorDefaultView. ConversationsViewBinding calls
 * bind on an included copy of this layout, so a failure here also surfaces when that class binds.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ErrorDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defaultErrorScreenRetryCta;

  @NonNull
  public final LinearLayout errorDefaultView;

  private ErrorDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView defaultErrorScreenRetryCta, @NonNull LinearLayout errorDefaultView) {
    this.rootView = rootView;
    this.defaultErrorScreenRetryCta = defaultErrorScreenRetryCta;
    this.errorDefaultView = errorDefaultView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the LinearLayout root that bind needs. Attaching happens
    // afterwards and works only with a non-null parent.
    View root = inflater.inflate(R.layout.error_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.defaultErrorScreenRetryCta;
      TextView defaultErrorScreenRetryCta = ViewBindings.findChildViewById(rootView, id);
      if (defaultErrorScreenRetryCta == null) {
        break missingId;
      }

      // No id lookup is done here: errorDefaultView is the root itself, so a missing-view failure
      // can only name defaultErrorScreenRetryCta.
      LinearLayout errorDefaultView = (LinearLayout) rootView;

      // The same LinearLayout is passed twice, once as rootView and once as errorDefaultView.
      return new ErrorDefaultBinding((LinearLayout) rootView, defaultErrorScreenRetryCta,
          errorDefaultView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
