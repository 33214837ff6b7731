/*
 * Binds fragment_like_section, whose root is a SwipeRefreshLayout, to typed fields. inflate()
 * builds the layout detached, attaches it by hand when asked, and delegates to bind(). bind()
 * finds five children by id in a fixed order, wraps the included error view in an
 * ErrorDefaultBinding, and throws with the resource name of the first missing child.
 * swipeRefreshLayout is not looked up, because it is the root itself, so getRoot() and that field
 * return the same object.
 */
package com.minevex.feature_notification_section.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.databinding.ErrorDefaultBinding;
import com.minevex.coreui.emptystates.EmptyStateWithTimerView;
import com.minevex.feature_notification_section.R;

public final class FragmentLikeSectionBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyStateWithTimerView emptyStateWithTimerView;

  @NonNull
  public final FrameLayout frameLayoutEmptyState;

  @NonNull
  public final ErrorDefaultBinding includeErrorState;

  @NonNull
  public final FragmentContainerView spotlightFragmentContainer;

  @NonNull
  public final ProgressBar spotlightFragmentProgressBar;

  /**
   * Same object as rootView, since bind() passes the cast root for both.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentLikeSectionBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyStateWithTimerView emptyStateWithTimerView,
      @NonNull FrameLayout frameLayoutEmptyState, @NonNull ErrorDefaultBinding includeErrorState,
      @NonNull FragmentContainerView spotlightFragmentContainer,
      @NonNull ProgressBar spotlightFragmentProgressBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyStateWithTimerView = emptyStateWithTimerView;
    this.frameLayoutEmptyState = frameLayoutEmptyState;
    this.includeErrorState = includeErrorState;
    this.spotlightFragmentContainer = spotlightFragmentContainer;
    this.spotlightFragmentProgressBar = spotlightFragmentProgressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the inflated root. A true
    // attachToParent needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.fragment_like_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikeSectionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Five lookups in order; the swipe layout needs none because it is the root.
    missingId: {
      id = R.id.emptyStateWithTimerView;
      EmptyStateWithTimerView emptyStateWithTimerView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateWithTimerView == null) {
        break missingId;
      }

      id = R.id.frameLayoutEmptyState;
      FrameLayout frameLayoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutEmptyState == null) {
        break missingId;
      }

      id = R.id.includeErrorState;
      View includeErrorState = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorState == null) {
        break missingId;
      }
      // The error view is bound before the spotlight lookups, so a failure inside
      // ErrorDefaultBinding.bind happens before those views are checked.
      ErrorDefaultBinding binding_includeErrorState = ErrorDefaultBinding.bind(includeErrorState);

      id = R.id.spotlightFragmentContainer;
      FragmentContainerView spotlightFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (spotlightFragmentContainer == null) {
        break missingId;
      }

      id = R.id.spotlightFragmentProgressBar;
      ProgressBar spotlightFragmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (spotlightFragmentProgressBar == null) {
        break missingId;
      }

      // A cast instead of a lookup. A root of another type throws ClassCastException here, after
      // all five lookups succeed, and not the missing-view error.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentLikeSectionBinding((SwipeRefreshLayout) rootView, emptyStateWithTimerView,
          frameLayoutEmptyState, binding_includeErrorState, spotlightFragmentContainer,
          spotlightFragmentProgressBar, swipeRefreshLayout);
    }
    // For example, if emptyStateWithTimerView is present but frameLayoutEmptyState is not, id
    // still holds R.id.frameLayoutEmptyState and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
