/*
 * Binds one view pager page: a ShimmerLayout root wrapping a profile image. bind casts the root to
 * ShimmerLayout, finds the image by ID, and exposes the root twice, as profileImageItemShimmer and
 * through getRoot.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ImageViewpagerContentBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ShimmerLayout profileImageItemShimmer;

  @NonNull
  public final ImageView profileImageViewPagerView;

  private ImageViewpagerContentBinding(@NonNull ShimmerLayout rootView,
      @NonNull ShimmerLayout profileImageItemShimmer,
      @NonNull ImageView profileImageViewPagerView) {
    this.rootView = rootView;
    this.profileImageItemShimmer = profileImageItemShimmer;
    this.profileImageViewPagerView = profileImageViewPagerView;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewpagerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a page root with no parent; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewpagerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. It is added to just when attachToParent is true, and
    // must then be non-null.
    View root = inflater.inflate(R.layout.image_viewpager_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewpagerContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root cast comes before any ID is stored, so a wrong root type throws ClassCastException,
    // not the missing-ID error. id is assigned before the only break, which the exception path
    // needs.
    missingId: {
      ShimmerLayout profileImageItemShimmer = (ShimmerLayout) rootView;

      id = R.id.profileImageViewPagerView;
      ImageView profileImageViewPagerView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageViewPagerView == null) {
        break missingId;
      }

      return new ImageViewpagerContentBinding((ShimmerLayout) rootView, profileImageItemShimmer,
          profileImageViewPagerView);
    }
    // The only ID that can reach here is R.id.profileImageViewPagerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
