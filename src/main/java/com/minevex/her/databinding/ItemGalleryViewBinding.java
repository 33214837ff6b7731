/*
 * Binds the gallery item layout, whose frame root holds a zoomable image, a text view and a square
 * scroll view. Either inflate path turns the layout into a view tree and passes it to bind. bind
 * looks up the three children in a fixed order and fails on the first that is absent, so callers
 * can read every public final field without null checks.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.minevex.her.R;
import com.minevex.her.util.ui.SquareScrollView;

public final class ItemGalleryViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView itemImage;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final SquareScrollView itemTextScrollview;

  private ItemGalleryViewBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView itemImage, @NonNull TextView itemText,
      @NonNull SquareScrollView itemTextScrollview) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemText = itemText;
    this.itemTextScrollview = itemTextScrollview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root takes no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gallery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run image, then text, then scroll view; if both text and scroll view were missing,
      // only the text id would be reported, because the first failure leaves the block.
      id = R.id.item_image;
      SubsamplingScaleImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_text_scrollview;
      SquareScrollView itemTextScrollview = ViewBindings.findChildViewById(rootView, id);
      if (itemTextScrollview == null) {
        break missingId;
      }

      return new ItemGalleryViewBinding((FrameLayout) rootView, itemImage, itemText,
          itemTextScrollview);
    }
    // Turns the numeric id into its resource name for the message, in the package:type/entry form,
    // for example ending in id/item_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
