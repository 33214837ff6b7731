/*
 * Binds the dialog_request_push_permission layout to typed fields for its ConstraintLayout root
 * and six children. inflate creates the tree, attaches it to a parent only when asked, and hands
 * the root to bind. bind looks up each id in turn and throws a NullPointerException naming the
 * first missing one, so every field is set once a binding exists.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class DialogRequestPushPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button allowButton;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final ImageView closeButtonImageView;

  /**
   * Typed as plain View, so whatever view class carries this id in the layout binds without a
   * class check.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final TextView titleTextView;

  private DialogRequestPushPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button allowButton, @NonNull TextView bodyTextView,
      @NonNull ImageView closeButtonImageView, @NonNull View guideline,
      @NonNull ImageView profileImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.bodyTextView = bodyTextView;
    this.closeButtonImageView = closeButtonImageView;
    this.guideline = guideline;
    this.profileImageView = profileImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestPushPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null; the inflater itself never attaches, so
   * the returned binding's root is the layout root in either case.
   */
  @NonNull
  public static DialogRequestPushPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_request_push_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPushPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // On a break, id still holds the id just tried; with titleTextView missing, the first five
    // lookups succeed and the message names titleTextView.
    missingId: {
      id = R.id.allowButton;
      Button allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.closeButtonImageView;
      ImageView closeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonImageView == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Because the variable type is View, only a missing id can fail this step; no cast can throw
      // here.
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all six lookups have passed.
      return new DialogRequestPushPermissionBinding((ConstraintLayout) rootView, allowButton,
          bodyTextView, closeButtonImageView, guideline, profileImageView, titleTextView);
    }
    // Resolves the failed id through the root view's resources to produce a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
