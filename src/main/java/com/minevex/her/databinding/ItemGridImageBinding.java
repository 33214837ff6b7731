/*
 * Binds the grid image cell, whose squared frame root holds an aspect-ratio image and a loading
 * spinner. inflate always inflates unattached and then optionally adds the root to the parent.
 * bind resolves both children by id before constructing the holder, so a returned binding never
 * has a null view field.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.imageview.AspectRatioImageView;
import com.minevex.her.R;
import com.minevex.her.util.ui.SquaredFrameLayout;

public final class ItemGridImageBinding implements ViewBinding {
  @NonNull
  private final SquaredFrameLayout rootView;

  @NonNull
  public final AspectRatioImageView itemImage;

  @NonNull
  public final ProgressBar itemImageLoading;

  private ItemGridImageBinding(@NonNull SquaredFrameLayout rootView,
      @NonNull AspectRatioImageView itemImage, @NonNull ProgressBar itemImageLoading) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemImageLoading = itemImageLoading;
  }

  @Override
  @NonNull
  public SquaredFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_grid_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_image;
      AspectRatioImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // Reached only after the image was found; a missing spinner throws with item_image_loading
      // as the named id.
      id = R.id.item_image_loading;
      ProgressBar itemImageLoading = ViewBindings.findChildViewById(rootView, id);
      if (itemImageLoading == null) {
        break missingId;
      }

      // The root is cast to SquaredFrameLayout only after both lookups succeed, so a missing child
      // is reported before any type mismatch of the root.
      return new ItemGridImageBinding((SquaredFrameLayout) rootView, itemImage, itemImageLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
