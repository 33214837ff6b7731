/*
 * Binds four views of the notification permission request layout to typed final fields under a
 * ConstraintLayout root. They are a CompletionGradientView, a Guideline, a
 * RequestPushNotificationPermissionView and a nested ConstraintLayout. Both inflate overloads end
 * in bind. bind finds each view by id in a fixed order and creates the binding only when all four
 * are found. Otherwise it throws with the resource name of the first view that was not found.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.permission.RequestPushNotificationPermissionView;
import com.minevex.her.profile.completion.CompletionGradientView;

public final class ActivityRequestNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CompletionGradientView percentCompleteProgressBar;

  @NonNull
  public final Guideline percentCompleteProgressBarGuideline;

  @NonNull
  public final RequestPushNotificationPermissionView permissionView;

  /**
   * This view is found by id below the root, so it is looked up separately from rootView even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout progressLayout;

  private ActivityRequestNotificationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompletionGradientView percentCompleteProgressBar,
      @NonNull Guideline percentCompleteProgressBarGuideline,
      @NonNull RequestPushNotificationPermissionView permissionView,
      @NonNull ConstraintLayout progressLayout) {
    this.rootView = rootView;
    this.percentCompleteProgressBar = percentCompleteProgressBar;
    this.percentCompleteProgressBarGuideline = percentCompleteProgressBarGuideline;
    this.permissionView = permissionView;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attachToRoot is false. If attachToParent
    // is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_request_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestNotificationPermissionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // The lookups stop at the first miss, so the order here sets what is reported. For example,
      // if both the guideline and permissionView are absent, id stops at
      // percentCompleteProgressBarGuideline.
      id = R.id.percentCompleteProgressBar;
      CompletionGradientView percentCompleteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (percentCompleteProgressBar == null) {
        break missingId;
      }

      id = R.id.percentCompleteProgressBarGuideline;
      Guideline percentCompleteProgressBarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (percentCompleteProgressBarGuideline == null) {
        break missingId;
      }

      id = R.id.permissionView;
      RequestPushNotificationPermissionView permissionView = ViewBindings.findChildViewById(rootView, id);
      if (permissionView == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all four lookups have passed. A root of
      // another type throws a ClassCastException here rather than the missing-view exception.
      return new ActivityRequestNotificationPermissionBinding((ConstraintLayout) rootView,
          percentCompleteProgressBar, percentCompleteProgressBarGuideline, permissionView,
          progressLayout);
    }
    // id holds the failed lookup, so a missing progressLayout is reported under the resource name
    // of R.id.progressLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
