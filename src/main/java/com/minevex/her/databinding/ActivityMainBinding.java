/*
 * Holds typed references to the main screen's bottom bar, frame container and fragment container,
 * all found under a ConstraintLayout root. Either inflate overload inflates the layout and hands
 * the root to bind. bind checks the three views in order and builds the holder only when all of
 * them exist; otherwise it throws, naming the missing one.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.util.ui.HerBottomBarView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HerBottomBarView bottomBarView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FragmentContainerView mainFragmentContainer;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull HerBottomBarView bottomBarView, @NonNull FrameLayout container,
      @NonNull FragmentContainerView mainFragmentContainer) {
    this.rootView = rootView;
    this.bottomBarView = bottomBarView;
    this.container = container;
    this.mainFragmentContainer = mainFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching. The returned root is
    // not in any hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. Attaching happens
    // afterwards, and only when requested.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still holding that view's ID. For example, if the
    // bottom bar exists but the frame does not, the message names R.id.container.
    missingId: {
      id = R.id.bottomBarView;
      HerBottomBarView bottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mainFragmentContainer;
      FragmentContainerView mainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a ConstraintLayout, even when
      // all three children were found.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomBarView, container,
          mainFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
