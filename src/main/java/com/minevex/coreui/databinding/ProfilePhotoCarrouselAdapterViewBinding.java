/*
 * Binds the photo carousel layout when it is inflated straight into a parent supplied by the
 * caller, so that parent becomes the binding's root. inflate adds the layout's views to the parent
 * and hands the parent to bind. bind looks up four required child views by id in a fixed order and
 * stores them with the root in final fields. The first id that cannot be found ends the lookup and
 * is reported by its resource name in a NullPointerException, so a binding is either complete or
 * never created.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

import me.relex.circleindicator.CircleIndicator2;

public final class ProfilePhotoCarrouselAdapterViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleIndicator2 circleIndicator;

  @NonNull
  public final ImageView imageViewReport;

  @NonNull
  public final ImageView imageViewRewind;

  @NonNull
  public final RecyclerView recyclerViewSelfPhotos;

  private ProfilePhotoCarrouselAdapterViewBinding(@NonNull View rootView,
      @NonNull CircleIndicator2 circleIndicator, @NonNull ImageView imageViewReport,
      @NonNull ImageView imageViewRewind, @NonNull RecyclerView recyclerViewSelfPhotos) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.imageViewReport = imageViewReport;
    this.imageViewRewind = imageViewRewind;
    this.recyclerViewSelfPhotos = recyclerViewSelfPhotos;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePhotoCarrouselAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent is rejected here before
    // inflating; the parent is required because it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the layout's views to parent; the
    // returned view is ignored and parent itself is bound.
    inflater.inflate(R.layout.profile_photo_carrousel_adapter_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfilePhotoCarrouselAdapterViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after any break it still holds the id that failed;
    // for example, a missing imageViewRewind is the name reported below.
    missingId: {
      id = R.id.circleIndicator;
      CircleIndicator2 circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.imageViewReport;
      ImageView imageViewReport = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReport == null) {
        break missingId;
      }

      id = R.id.imageViewRewind;
      ImageView imageViewRewind = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRewind == null) {
        break missingId;
      }

      id = R.id.recyclerViewSelfPhotos;
      RecyclerView recyclerViewSelfPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelfPhotos == null) {
        break missingId;
      }

      return new ProfilePhotoCarrouselAdapterViewBinding(rootView, circleIndicator, imageViewReport,
          imageViewRewind, recyclerViewSelfPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
