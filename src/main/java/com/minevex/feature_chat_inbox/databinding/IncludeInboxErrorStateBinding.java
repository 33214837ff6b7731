/*
 * Binds the inbox error-state layout to its retry button and message text; both the hidden-inbox
 * and the main inbox bindings use it for their included error state. bind resolves the two
 * children by ID beneath the given root and returns the binding or throws, naming the first one
 * missing.
 */
package com.minevex.feature_chat_inbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.feature_chat_inbox.R;

public final class IncludeInboxErrorStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonTryAgain;

  @NonNull
  public final TextView textView;

  private IncludeInboxErrorStateBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonTryAgain, @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInboxErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInboxErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters, while attaching waits for the explicit check
    // below.
    View root = inflater.inflate(R.layout.include_inbox_error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInboxErrorStateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id set to the failed ID; buttonTryAgain is checked
    // first, so it is the one reported if both are absent.
    missingId: {
      id = R.id.buttonTryAgain;
      Button buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Its textView uses the same R.id.textView as the empty-state include, but each search runs
      // under its own root, so the two do not collide.
      return new IncludeInboxErrorStateBinding((LinearLayout) rootView, buttonTryAgain, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
