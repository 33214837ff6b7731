/*
 * Binds the views of the activity_viewed_me layout to typed fields. inflate creates the layout and
 * hands its root to bind. bind casts the root to ConstraintLayout, looks up the fragment container
 * and the toolbar by id, and throws with the id's resource name if either one is absent. The root
 * is exposed both through getRoot and as the public field main.
 */
package com.minevex.feature_alllikes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.toolbar.HomeToolbarView;
import com.minevex.feature_alllikes.R;

public final class ActivityViewedMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FragmentContainerView viewedMeFragmentContainer;

  @NonNull
  public final HomeToolbarView viewedMeToolbar;

  private ActivityViewedMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main,
      @NonNull FragmentContainerView viewedMeFragmentContainer,
      @NonNull HomeToolbarView viewedMeToolbar) {
    this.rootView = rootView;
    this.main = main;
    this.viewedMeFragmentContainer = viewedMeFragmentContainer;
    this.viewedMeToolbar = viewedMeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewedMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewedMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand afterwards, so the root
    // returned is always the inflated view and never the parent.
    View root = inflater.inflate(R.layout.activity_viewed_me, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewedMeBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out and reports that child's resource name.
    int id;
    missingId: {
      // The root itself serves as main, so a root that is not a ConstraintLayout throws
      // ClassCastException before any lookup runs.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.viewedMeFragmentContainer;
      FragmentContainerView viewedMeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewedMeFragmentContainer == null) {
        break missingId;
      }

      id = R.id.viewedMeToolbar;
      HomeToolbarView viewedMeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewedMeToolbar == null) {
        break missingId;
      }

      return new ActivityViewedMeBinding((ConstraintLayout) rootView, main,
          viewedMeFragmentContainer, viewedMeToolbar);
    }
    // id still holds the last id that was looked up, which is the missing one. For example, if the
    // container is found but the toolbar is not, the message names viewedMeToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
