/*
 * Binds the two buttons and the description text of the request_push_notification_permission
 * layout under its ConstraintLayout root. inflate builds the view unattached, adds it to parent if
 * asked, then runs bind. bind resolves allowButton, descriptionTextView and skipButton in that
 * order and throws on the first one missing.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class RequestPushNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons are typed as Button, so the views with these IDs must be Button instances or
   * subclasses.
   */
  @NonNull
  public final Button allowButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button skipButton;

  private RequestPushNotificationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button allowButton, @NonNull TextView descriptionTextView,
      @NonNull Button skipButton) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.descriptionTextView = descriptionTextView;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestPushNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestPushNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so parent supplies the layout parameters while
    // attaching stays under the caller's control through attachToParent.
    View root = inflater.inflate(R.layout.request_push_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestPushNotificationPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allowButton;
      Button allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // Checked last. If both allowButton and skipButton were missing, the error would name
      // allowButton, because the first failure ends the search.
      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new RequestPushNotificationPermissionBinding((ConstraintLayout) rootView, allowButton,
          descriptionTextView, skipButton);
    }
    // getResourceName gives the full resource name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
