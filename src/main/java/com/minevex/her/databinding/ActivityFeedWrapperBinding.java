/*
 * Binds the feed wrapper layout, a ConstraintLayout holding a toolbar and a FrameLayout container.
 * inflate builds R.layout.activity_feed_wrapper and passes it to bind. bind checks the container
 * first, then the toolbar, and either returns the binding or throws naming the first id it cannot
 * find.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ActivityFeedWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a FrameLayout, so child views can be added to it without a cast.
   */
  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFeedWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.frameLayoutContainer = frameLayoutContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind casts;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feed_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedWrapperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the return, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.frameLayoutContainer;
      FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a ConstraintLayout for the cast.
      return new ActivityFeedWrapperBinding((ConstraintLayout) rootView, frameLayoutContainer,
          toolbar);
    }
    // Converts the failed id to its resource name, so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
