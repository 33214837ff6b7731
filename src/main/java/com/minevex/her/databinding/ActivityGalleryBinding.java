/*
 * Binds the gallery screen layout, whose root is a ConstraintLayout with four required children,
 * so callers get typed references to them. inflate creates the layout and delegates to bind. bind
 * looks up each child by id and throws a NullPointerException naming the first one it cannot find.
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
import com.minevex.her.gallery.GalleryView;
import com.minevex.her.util.ui.ViewPagerMotionFix;

public final class ActivityGalleryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalleryView galleryView;

  @NonNull
  public final ViewPagerMotionFix galleryViewPager;

  @NonNull
  public final ImageView imageViewExit;

  @NonNull
  public final TextView textViewPhotoIndicator;

  /**
   * Private; reached only from bind, once all four views have been found.
   */
  private ActivityGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalleryView galleryView, @NonNull ViewPagerMotionFix galleryViewPager,
      @NonNull ImageView imageViewExit, @NonNull TextView textViewPhotoIndicator) {
    this.rootView = rootView;
    this.galleryView = galleryView;
    this.galleryViewPager = galleryViewPager;
    this.imageViewExit = imageViewExit;
    this.textViewPhotoIndicator = textViewPhotoIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching is done by hand, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup; if galleryView is missing, the block is left at once and id
      // still names it.
      id = R.id.galleryView;
      GalleryView galleryView = ViewBindings.findChildViewById(rootView, id);
      if (galleryView == null) {
        break missingId;
      }

      id = R.id.galleryViewPager;
      // A view under this id that is not a ViewPagerMotionFix fails the cast at this assignment
      // rather than being reported as missing.
      ViewPagerMotionFix galleryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewPager == null) {
        break missingId;
      }

      id = R.id.imageViewExit;
      ImageView imageViewExit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExit == null) {
        break missingId;
      }

      id = R.id.textViewPhotoIndicator;
      TextView textViewPhotoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhotoIndicator == null) {
        break missingId;
      }

      return new ActivityGalleryBinding((ConstraintLayout) rootView, galleryView, galleryViewPager,
          imageViewExit, textViewPhotoIndicator);
    }
    // Resolves the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
