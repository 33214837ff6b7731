/*
 * Binds the fragment_base_tab layout: a FrameLayout root holding a FrameLayout, a ProgressBar, a
 * RecyclerView, a SwipeRefreshLayout and an included error layout. inflate inflates the layout and
 * forwards it to bind, which looks each child up by id and throws on the first one missing. The
 * included view is not stored as a View but wrapped in an ErrorDefaultBinding, so callers reach
 * its contents through that nested object.
 */
package com.minevex.her.databinding;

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
import com.minevex.her.R;

public final class FragmentBaseTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutEmptyState;

  /**
   * Nested binding for the included layout rather than the include's root view, so the included
   * views are reached through this object.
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
    // Leaves the root detached, with no parent to derive LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that addView below does the attaching; attachToParent
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_base_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameLayoutEmptyState;
      FrameLayout frameLayoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutEmptyState == null) {
        break missingId;
      }

      id = R.id.includeErrorState;
      // Looked up as a plain View because only its presence is checked here; the typed wrapping
      // happens on the next line.
      View includeErrorState = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorState == null) {
        break missingId;
      }
      // Built before the remaining lookups, so it runs even if a later view turns out to be
      // missing and bind then throws.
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

      return new FragmentBaseTabBinding((FrameLayout) rootView, frameLayoutEmptyState,
          binding_includeErrorState, progressBarLoadingState, recyclerViewBaseNotifications,
          swipeRefreshLayout);
    }
    // id still holds the value set before the failing lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
