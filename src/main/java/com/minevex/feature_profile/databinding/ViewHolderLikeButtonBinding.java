/*
 * Wraps the view_holder_like_button layout, whose root is a LinearLayout, and exposes its single
 * ImageButton as a typed field. Both inflate overloads end in bind, which looks up that one child
 * and either returns the binding or throws naming the absent ID.
 */
package com.minevex.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.feature_profile.R;

public final class ViewHolderLikeButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imageButtonLike;

  private ViewHolderLikeButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imageButtonLike) {
    this.rootView = rootView;
    this.imageButtonLike = imageButtonLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderLikeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the view is inflated without parent layout params and
    // is left for the caller to add to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderLikeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_like_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderLikeButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageButtonLike;
      ImageButton imageButtonLike = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonLike == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so passing a view of another type to bind fails here
      // with ClassCastException even when the button was found.
      return new ViewHolderLikeButtonBinding((LinearLayout) rootView, imageButtonLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
