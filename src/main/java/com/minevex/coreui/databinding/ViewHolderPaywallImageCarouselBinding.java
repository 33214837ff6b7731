/*
 * Binds the view_holder_paywall_image_carousel layout: an image view plus two views named viewLeft
 * and viewRight under a ConstraintLayout root. inflate builds the layout, and bind resolves each
 * required child by id. If any child is missing, bind throws before a binding is created.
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

public final class ViewHolderPaywallImageCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  private ViewHolderPaywallImageCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPaywallImageCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPaywallImageCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root. A non-null parent only lends layout params, and the
    // optional addView below attaches the root, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_holder_paywall_image_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPaywallImageCarouselBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break carries the missing view's id. For example, if only
    // viewRight is absent, the first two lookups pass and the message names viewRight.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      return new ViewHolderPaywallImageCarouselBinding((ConstraintLayout) rootView, imageView,
          viewLeft, viewRight);
    }
    // getResourceName gives the readable id name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
