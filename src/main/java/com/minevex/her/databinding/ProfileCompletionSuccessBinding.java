/*
 * Binds the profile completion success screen, a ConstraintLayout root with a Button, an ImageView
 * and three TextViews for message, subtitle and title. The static inflate overloads and bind form
 * one chain ending in the private constructor. Only bind calls that constructor, and only after
 * all five children are found. A binding never holds a null field; a layout lacking any of these
 * ids makes bind throw instead.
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

public final class ProfileCompletionSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button completionSuccessButton;

  @NonNull
  public final ImageView completionSuccessImage;

  @NonNull
  public final TextView completionSuccessMessage;

  @NonNull
  public final TextView completionSuccessSubtitle;

  @NonNull
  public final TextView completionSuccessTitle;

  private ProfileCompletionSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button completionSuccessButton, @NonNull ImageView completionSuccessImage,
      @NonNull TextView completionSuccessMessage, @NonNull TextView completionSuccessSubtitle,
      @NonNull TextView completionSuccessTitle) {
    this.rootView = rootView;
    this.completionSuccessButton = completionSuccessButton;
    this.completionSuccessImage = completionSuccessImage;
    this.completionSuccessMessage = completionSuccessMessage;
    this.completionSuccessSubtitle = completionSuccessSubtitle;
    this.completionSuccessTitle = completionSuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCompletionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCompletionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_completion_success, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCompletionSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go button, image, message, subtitle, title, with id reassigned before each one. A
    // break leaves the labeled block with id naming the view that was null, and the constructor is
    // never reached.
    missingId: {
      id = R.id.completionSuccessButton;
      Button completionSuccessButton = ViewBindings.findChildViewById(rootView, id);
      if (completionSuccessButton == null) {
        break missingId;
      }

      id = R.id.completionSuccessImage;
      ImageView completionSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (completionSuccessImage == null) {
        break missingId;
      }

      id = R.id.completionSuccessMessage;
      TextView completionSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (completionSuccessMessage == null) {
        break missingId;
      }

      id = R.id.completionSuccessSubtitle;
      TextView completionSuccessSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (completionSuccessSubtitle == null) {
        break missingId;
      }

      id = R.id.completionSuccessTitle;
      TextView completionSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (completionSuccessTitle == null) {
        break missingId;
      }

      return new ProfileCompletionSuccessBinding((ConstraintLayout) rootView,
          completionSuccessButton, completionSuccessImage, completionSuccessMessage,
          completionSuccessSubtitle, completionSuccessTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the resource name. The exception is thrown as a
    // NullPointerException rather than a more specific type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
