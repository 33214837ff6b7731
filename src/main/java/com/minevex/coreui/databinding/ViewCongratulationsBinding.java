/*
 * Wraps the views of the view_congratulations layout, whose root is a ConstraintLayout, so callers
 * reach its buttons, image and texts through typed fields. Both inflate overloads create the
 * layout as a fresh view tree and pass its root to bind, and attaching to a parent is a separate,
 * optional step. bind looks up five children by id and takes the layout field from the root
 * itself, throwing with the first missing id's name if any lookup fails.
 */
package com.minevex.coreui.databinding;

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

import com.minevex.coreui.R;

public final class ViewCongratulationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView congratulationsCloseButton;

  @NonNull
  public final Button congratulationsContinueButton;

  @NonNull
  public final ImageView congratulationsImage;

  /**
   * Holds the same object as rootView, since bind assigns it from the root rather than finding it
   * by id.
   */
  @NonNull
  public final ConstraintLayout congratulationsLayout;

  @NonNull
  public final TextView congratulationsThankYouText;

  @NonNull
  public final TextView congratulationsTitle;

  private ViewCongratulationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView congratulationsCloseButton, @NonNull Button congratulationsContinueButton,
      @NonNull ImageView congratulationsImage, @NonNull ConstraintLayout congratulationsLayout,
      @NonNull TextView congratulationsThankYouText, @NonNull TextView congratulationsTitle) {
    this.rootView = rootView;
    this.congratulationsCloseButton = congratulationsCloseButton;
    this.congratulationsContinueButton = congratulationsContinueButton;
    this.congratulationsImage = congratulationsImage;
    this.congratulationsLayout = congratulationsLayout;
    this.congratulationsThankYouText = congratulationsThankYouText;
    this.congratulationsTitle = congratulationsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the inflated view gets no layout params from a parent and is
    // added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root rather than the
    // parent; a given parent only supplies layout params, and the optional addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.view_congratulations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCongratulationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.congratulationsCloseButton;
      ImageView congratulationsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsCloseButton == null) {
        break missingId;
      }

      id = R.id.congratulationsContinueButton;
      Button congratulationsContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsContinueButton == null) {
        break missingId;
      }

      id = R.id.congratulationsImage;
      ImageView congratulationsImage = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsImage == null) {
        break missingId;
      }

      // The root itself serves as this field, and the cast throws ClassCastException if the view
      // passed in is not a ConstraintLayout; because it comes after the first three lookups, a
      // missing close button, continue button or image is reported before a wrong root type.
      ConstraintLayout congratulationsLayout = (ConstraintLayout) rootView;

      id = R.id.congratulationsThankYouText;
      TextView congratulationsThankYouText = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsThankYouText == null) {
        break missingId;
      }

      id = R.id.congratulationsTitle;
      TextView congratulationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsTitle == null) {
        break missingId;
      }

      return new ViewCongratulationsBinding((ConstraintLayout) rootView,
          congratulationsCloseButton, congratulationsContinueButton, congratulationsImage,
          congratulationsLayout, congratulationsThankYouText, congratulationsTitle);
    }
    // Reached only through a break, with id holding the first id in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
