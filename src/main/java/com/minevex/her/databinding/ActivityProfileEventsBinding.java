/*
 * Binds the four views of the profile events layout to typed final fields under a
 * CoordinatorLayout root. Those views are a RecyclerView, a ProfileEventsView, a
 * SwipeRefreshLayout and a Toolbar. Either inflate overload hands its root to bind. bind finds
 * each view by id in order and builds the binding only when all four are present. Otherwise it
 * throws with the resource name of the first missing view.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.profile.ProfileEventsView;

public final class ActivityProfileEventsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView eventRecyclerView;

  @NonNull
  public final ProfileEventsView profileEventsView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProfileEventsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView eventRecyclerView, @NonNull ProfileEventsView profileEventsView,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.eventRecyclerView = eventRecyclerView;
    this.profileEventsView = profileEventsView;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_profile_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEventsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported. A layout lacking both the toolbar
      // and the refresh layout fails at swipeToRefreshLayout, which is checked first.
      id = R.id.eventRecyclerView;
      RecyclerView eventRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventRecyclerView == null) {
        break missingId;
      }

      id = R.id.profileEventsView;
      ProfileEventsView profileEventsView = ViewBindings.findChildViewById(rootView, id);
      if (profileEventsView == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshLayout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout comes only after all four lookups succeed, so a root of the
      // wrong type shows up as a ClassCastException rather than a missing-view error.
      return new ActivityProfileEventsBinding((CoordinatorLayout) rootView, eventRecyclerView,
          profileEventsView, swipeToRefreshLayout, toolbar);
    }
    // This is reached only through a break, with id set to the lookup that returned null. For
    // example, a layout without a toolbar produces a message ending in the resource name of
    // R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
