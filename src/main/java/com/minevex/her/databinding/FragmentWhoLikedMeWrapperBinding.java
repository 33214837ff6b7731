/*
 * Binds a wrapper layout whose ConstraintLayout root must contain one FrameLayout child,
 * whoLikedMeContainer. inflate builds the layout and hands the root to bind. bind either returns a
 * binding holding both views or throws a NullPointerException naming the missing id.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class FragmentWhoLikedMeWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one child that bind requires; if it is absent, bind throws instead of returning.
   */
  @NonNull
  public final FrameLayout whoLikedMeContainer;

  private FragmentWhoLikedMeWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout whoLikedMeContainer) {
    this.rootView = rootView;
    this.whoLikedMeContainer = whoLikedMeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhoLikedMeWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhoLikedMeWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so any parent given only supplies layout params. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_who_liked_me_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhoLikedMeWrapperBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block through the break and reaches the throw, with id still
    // holding the child's id.
    missingId: {
      id = R.id.whoLikedMeContainer;
      FrameLayout whoLikedMeContainer = ViewBindings.findChildViewById(rootView, id);
      if (whoLikedMeContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with any other root type fails with
      // ClassCastException.
      return new FragmentWhoLikedMeWrapperBinding((ConstraintLayout) rootView, whoLikedMeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
