/*
 * Binds the view_congratulations layout, a ConstraintLayout root with a close button, an image, a
 * title and a thank-you text. The root is also exposed as congratulationsLayout, so getRoot() and
 * that field refer to the same object. inflate builds the layout and passes its root to bind. bind
 * looks up the four children and either returns a complete binding or throws, naming the first
 * missing id.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ViewCongratulationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView congratulationsCloseButton;

  @NonNull
  public final ImageView congratulationsImage;

  /**
   * Holds the same instance as rootView, so layout changes made through either field reach the
   * same view.
   */
  @NonNull
  public final ConstraintLayout congratulationsLayout;

  @NonNull
  public final TextView congratulationsThankYouText;

  @NonNull
  public final TextView congratulationsTitle;

  private ViewCongratulationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView congratulationsCloseButton, @NonNull ImageView congratulationsImage,
      @NonNull ConstraintLayout congratulationsLayout,
      @NonNull TextView congratulationsThankYouText, @NonNull TextView congratulationsTitle) {
    this.rootView = rootView;
    this.congratulationsCloseButton = congratulationsCloseButton;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent without attaching. Attaching happens only through the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_congratulations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCongratulationsBinding bind(@NonNull View rootView) {
    int id;
    // The close button and image are looked up before the root cast, and the texts after it. The
    // cast does no lookup, so it never changes id and cannot trigger the missing-view error.
    missingId: {
      id = R.id.congratulationsCloseButton;
      ImageView congratulationsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsCloseButton == null) {
        break missingId;
      }

      id = R.id.congratulationsImage;
      ImageView congratulationsImage = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsImage == null) {
        break missingId;
      }

      // The root view itself is the congratulationsLayout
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

      // Both this cast and the earlier one throw ClassCastException if the root is not a
      // ConstraintLayout.
      return new ViewCongratulationsBinding((ConstraintLayout) rootView,
          congratulationsCloseButton, congratulationsImage, congratulationsLayout,
          congratulationsThankYouText, congratulationsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
