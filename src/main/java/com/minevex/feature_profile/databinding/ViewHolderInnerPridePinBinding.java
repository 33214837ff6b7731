/*
 * Binds the view_holder_inner_pride_pin layout, a FrameLayout root around one ImageView. The
 * inflate overloads build the tree and call bind. bind finds the ImageView by id, casts the root
 * and calls the private constructor. A missing ImageView ends in a NullPointerException naming its
 * id.
 */
package com.minevex.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.feature_profile.R;

public final class ViewHolderInnerPridePinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Final and set only in the constructor, so it points at the ImageView found during bind for the
   * binding's whole life.
   */
  @NonNull
  public final ImageView imageView;

  private ViewHolderInnerPridePinBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderInnerPridePinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment; the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderInnerPridePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_inner_pride_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderInnerPridePinBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing; id then holds its resource id.
    int id;
    missingId: {
      // The only lookup; the root FrameLayout is not searched for by id, only cast.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ViewHolderInnerPridePinBinding((FrameLayout) rootView, imageView);
    }
    // Reached only when the ImageView lookup returned null; the name is read from the app's
    // resources at run time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
