/*
 * Binds the five child views of fragment_base_tab to typed fields under a FrameLayout root.
 * inflate() creates the layout detached, adds it to the parent only on request, and hands the root
 * to bind(). bind() checks the children in a fixed order and throws on the first one missing,
 * naming its resource. The included error view is wrapped in its own ErrorDefaultBinding instead
 * of being stored as a plain View.
 */
package com.minevex.feature_notification_section.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.databinding.ErrorDefaultBinding;
import com.minevex.feature_notification_section.R;

public final class FragmentBaseTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutEmptyState;

  /**
   * A nested binding over the included error view; that view's children are reached through this
   * object.
   */
  @NonNull
  public final ErrorDefaultBinding includeErrorState;

  @NonNull
  public final ProgressBar progressBarLoadingState;

  @NonNull
  public final RecyclerView recyclerViewBaseNotifications;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentBaseTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutEmptyState, @NonNull ErrorDefaultBinding includeErrorState,
      @NonNull ProgressBar progressBarLoadingState,
      @NonNull RecyclerView recyclerViewBaseNotifications,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.frameLayoutEmptyState = frameLayoutEmptyState;
    this.includeErrorState = includeErrorState;
    this.progressBarLoadingState = progressBarLoadingState;
    this.recyclerViewBaseNotifications = recyclerViewBaseNotifications;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built. With attachToRoot false the
    // inflated root stays the return value, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_base_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseTabBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookups run top to bottom, so when several views are missing, only the earliest in this
    // order is reported.
    missingId: {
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
      // This runs before the remaining lookups, so any failure inside ErrorDefaultBinding.bind
      // happens before progressBarLoadingState and the later views are checked.
      ErrorDefaultBinding binding_includeErrorState = ErrorDefaultBinding.bind(includeErrorState);

      id = R.id.progressBarLoadingState;
      ProgressBar progressBarLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadingState == null) {
        break missingId;
      }

      id = R.id.recyclerViewBaseNotifications;
      RecyclerView recyclerViewBaseNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBaseNotifications == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a FrameLayout, with
      // every child present, throws ClassCastException.
      return new FragmentBaseTabBinding((FrameLayout) rootView, frameLayoutEmptyState,
          binding_includeErrorState, progressBarLoadingState, recyclerViewBaseNotifications,
          swipeRefreshLayout);
    }
    // id is the last value assigned before the break. For example, if only
    // recyclerViewBaseNotifications is absent, the three earlier checks pass and its name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
