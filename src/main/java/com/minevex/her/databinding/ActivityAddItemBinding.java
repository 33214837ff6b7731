/*
 * Holds typed references to the views of the add-item layout, whose root is a ConstraintLayout.
 * Callers either inflate the layout through an inflate overload or bind a view that is already
 * inflated. Both paths end in bind, which looks up each child by id and throws if any is absent,
 * so a binding that is returned has every field set.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ActivityAddItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addItemCloseButton;

  @NonNull
  public final Button btnSubmitPhoto;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAddItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addItemCloseButton, @NonNull Button btnSubmitPhoto,
      @NonNull ImageView itemImage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addItemCloseButton = addItemCloseButton;
    this.btnSubmitPhoto = btnSubmitPhoto;
    this.itemImage = itemImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters from
    // the parent and still return the layout root. The view is then added by hand, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id and breaks out on failure, so id still holds the failing id.
    // For example, if btn_submit_photo is absent, the close button has already passed and the last
    // two lookups never run.
    missingId: {
      id = R.id.addItemCloseButton;
      ImageView addItemCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (addItemCloseButton == null) {
        break missingId;
      }

      id = R.id.btn_submit_photo;
      Button btnSubmitPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPhoto == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAddItemBinding((ConstraintLayout) rootView, addItemCloseButton,
          btnSubmitPhoto, itemImage, toolbar);
    }
    // Turns the numeric id into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
