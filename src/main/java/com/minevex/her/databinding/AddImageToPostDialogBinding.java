/*
 * Binds the add_image_to_post_dialog layout, whose root is an ImageSourcePickerDialogView, to four
 * text views that offer camera, Facebook, gallery and Instagram as image sources. Both inflate
 * overloads end in bind, which finds each text view by ID in a fixed order and passes them all to
 * the private constructor. getRoot then returns that same picker view, and the public fields give
 * access to each option.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.feed.v3.composer.ImageSourcePickerDialogView;

public final class AddImageToPostDialogBinding implements ViewBinding {
  @NonNull
  private final ImageSourcePickerDialogView rootView;

  @NonNull
  public final TextView addImageFromCameraButton;

  @NonNull
  public final TextView addImageFromFacebookButton;

  @NonNull
  public final TextView addImageFromGalleryButton;

  @NonNull
  public final TextView addImageFromInstagramButton;

  /**
   * Only bind constructs the object, and only after every text view was found.
   */
  private AddImageToPostDialogBinding(@NonNull ImageSourcePickerDialogView rootView,
      @NonNull TextView addImageFromCameraButton, @NonNull TextView addImageFromFacebookButton,
      @NonNull TextView addImageFromGalleryButton,
      @NonNull TextView addImageFromInstagramButton) {
    this.rootView = rootView;
    this.addImageFromCameraButton = addImageFromCameraButton;
    this.addImageFromFacebookButton = addImageFromFacebookButton;
    this.addImageFromGalleryButton = addImageFromGalleryButton;
    this.addImageFromInstagramButton = addImageFromInstagramButton;
  }

  @Override
  @NonNull
  public ImageSourcePickerDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddImageToPostDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddImageToPostDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so when attachToParent is
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.add_image_to_post_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddImageToPostDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run camera, Facebook, gallery, Instagram; the first null breaks here, skipping the
    // return, so with both gallery and Instagram absent the error names only
    // addImageFromGalleryButton.
    missingId: {
      id = R.id.addImageFromCameraButton;
      TextView addImageFromCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageFromCameraButton == null) {
        break missingId;
      }

      id = R.id.addImageFromFacebookButton;
      TextView addImageFromFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageFromFacebookButton == null) {
        break missingId;
      }

      id = R.id.addImageFromGalleryButton;
      TextView addImageFromGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageFromGalleryButton == null) {
        break missingId;
      }

      id = R.id.addImageFromInstagramButton;
      TextView addImageFromInstagramButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageFromInstagramButton == null) {
        break missingId;
      }

      // A root of any type other than ImageSourcePickerDialogView makes this cast throw
      // ClassCastException after all lookups pass.
      return new AddImageToPostDialogBinding((ImageSourcePickerDialogView) rootView,
          addImageFromCameraButton, addImageFromFacebookButton, addImageFromGalleryButton,
          addImageFromInstagramButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
