/*
 * Binds the view_holder_profile_photo_carrousel layout under a ConstraintLayout root. It holds an
 * ImageView, a ShimmerLayout from the shimmerlayout library, and four plain views named viewTop,
 * viewBottom, viewLeft and viewRight. Both inflate overloads end in bind, which resolves the six
 * children by id and throws on the first missing one, so the constructor only receives non-null
 * views.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ViewHolderProfilePhotoCarrouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewTop;

  private ViewHolderProfilePhotoCarrouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ShimmerLayout shimmerLayout,
      @NonNull View viewBottom, @NonNull View viewLeft, @NonNull View viewRight,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.shimmerLayout = shimmerLayout;
    this.viewBottom = viewBottom;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProfilePhotoCarrouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no parent on return.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProfilePhotoCarrouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the new root instead of parent; parent, if given, only lends
    // layout params.
    View root = inflater.inflate(R.layout.view_holder_profile_photo_carrousel, parent, false);
    // True with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProfilePhotoCarrouselBinding bind(@NonNull View rootView) {
    int id;
    // The id is written before each search, so a break leaves it naming the absent view. Lookups
    // follow field order, so with viewLeft and viewTop both absent, only viewLeft is reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // The lookup result is cast to ShimmerLayout at this assignment, so a view of another type
      // under this id throws ClassCastException.
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ViewHolderProfilePhotoCarrouselBinding((ConstraintLayout) rootView, imageView,
          shimmerLayout, viewBottom, viewLeft, viewRight, viewTop);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
