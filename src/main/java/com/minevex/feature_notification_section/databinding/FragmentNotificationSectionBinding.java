/*
 * Binds the two children of fragment_notification_section, a FragmentContainerView and a
 * HomeToolbarView, to typed fields under a ConstraintLayout root. inflate() creates the layout
 * detached, adds it to a parent only when asked, and calls bind(). bind() checks the container
 * first and then the toolbar, throwing with the resource name of the first one absent.
 */
package com.minevex.feature_notification_section.databinding;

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
import com.minevex.feature_notification_section.R;

public final class FragmentNotificationSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final HomeToolbarView homeToolbar;

  private FragmentNotificationSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull HomeToolbarView homeToolbar) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.homeToolbar = homeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the inflated root. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_notification_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSectionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.homeToolbar;
      HomeToolbarView homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type with both children present gives
      // ClassCastException instead of the missing-view error.
      return new FragmentNotificationSectionBinding((ConstraintLayout) rootView,
          fragmentContainerView, homeToolbar);
    }
    // Reached only through break. With the container present and the toolbar absent, id is
    // R.id.homeToolbar and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
