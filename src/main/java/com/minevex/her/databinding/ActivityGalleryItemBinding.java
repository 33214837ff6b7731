/*
 * Binds a gallery item layout whose root is itself a GalleryViewItem, giving typed access to its
 * progress, image and text children. inflate creates the layout and passes the root to bind. bind
 * checks the four children in order and either builds the instance or throws a
 * NullPointerException naming the first missing id.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.minevex.her.R;
import com.minevex.her.gallery.GalleryViewItem;

public final class ActivityGalleryItemBinding implements ViewBinding {
  /**
   * The root's own type is GalleryViewItem, so getRoot returns that type directly and callers need
   * no cast.
   */
  @NonNull
  private final GalleryViewItem rootView;

  @NonNull
  public final ProgressBar galleryItemLoadingProgress;

  @NonNull
  public final SubsamplingScaleImageView galleryViewItem;

  @NonNull
  public final TextView galleryViewTextItem;

  @NonNull
  public final ScrollView galleryViewTextItemWrapper;

  /**
   * Private; bind calls it only after every child lookup has returned a view.
   */
  private ActivityGalleryItemBinding(@NonNull GalleryViewItem rootView,
      @NonNull ProgressBar galleryItemLoadingProgress,
      @NonNull SubsamplingScaleImageView galleryViewItem,
      @NonNull TextView galleryViewTextItem,
      @NonNull ScrollView galleryViewTextItemWrapper) {
    this.rootView = rootView;
    this.galleryItemLoadingProgress = galleryItemLoadingProgress;
    this.galleryViewItem = galleryViewItem;
    this.galleryViewTextItem = galleryViewTextItem;
    this.galleryViewTextItemWrapper = galleryViewTextItemWrapper;
  }

  @Override
  @NonNull
  public GalleryViewItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root that bind needs; attachToParent true
    // then calls addView by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a GalleryViewItem: bind casts it after the lookups, so another root type
   * throws ClassCastException even when every child exists.
   */
  @NonNull
  public static ActivityGalleryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so leaving the block early keeps the id of the view
      // that was not found.
      id = R.id.galleryItemLoadingProgress;
      ProgressBar galleryItemLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemLoadingProgress == null) {
        break missingId;
      }

      id = R.id.galleryViewItem;
      SubsamplingScaleImageView galleryViewItem = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewItem == null) {
        break missingId;
      }

      id = R.id.galleryViewTextItem;
      TextView galleryViewTextItem = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewTextItem == null) {
        break missingId;
      }

      // The wrapper is looked up separately from the text view it holds; findChildViewById
      // searches all descendants, so nesting does not hide galleryViewTextItem.
      id = R.id.galleryViewTextItemWrapper;
      ScrollView galleryViewTextItemWrapper = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewTextItemWrapper == null) {
        break missingId;
      }

      return new ActivityGalleryItemBinding((GalleryViewItem) rootView, galleryItemLoadingProgress,
          galleryViewItem, galleryViewTextItem, galleryViewTextItemWrapper);
    }
    // Converts the id to its resource name so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
