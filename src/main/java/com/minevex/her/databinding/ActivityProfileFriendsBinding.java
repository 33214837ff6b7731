/*
 * Wraps the activity_profile_friends layout and exposes its toolbar, swipe-refresh container,
 * friends list and ProfileFriendsView as final fields under a CoordinatorLayout root. Inflation
 * and binding are separate steps: inflate builds the view tree and passes it to bind, and bind can
 * also take a tree obtained elsewhere. Lookups run in a fixed order and stop at the first absent
 * view.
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
import com.minevex.her.profile.ProfileFriendsView;

public final class ActivityProfileFriendsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView friendsRecyclerView;

  @NonNull
  public final ProfileFriendsView profileFriendsView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProfileFriendsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView friendsRecyclerView, @NonNull ProfileFriendsView profileFriendsView,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.friendsRecyclerView = friendsRecyclerView;
    this.profileFriendsView = profileFriendsView;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of the parent, so bind sees
    // the tree it expects. Here the parent only provides layout params, and attaching happens on
    // the next lines with a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileFriendsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break reports the first missing child in this
    // order. For example, a layout lacking both toolbar and friendsRecyclerView reports
    // friendsRecyclerView.
    missingId: {
      id = R.id.friendsRecyclerView;
      RecyclerView friendsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (friendsRecyclerView == null) {
        break missingId;
      }

      id = R.id.profileFriendsView;
      ProfileFriendsView profileFriendsView = ViewBindings.findChildViewById(rootView, id);
      if (profileFriendsView == null) {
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

      // The cast assumes the layout root is a CoordinatorLayout; any other root fails here with a
      // ClassCastException rather than the missing-view message.
      return new ActivityProfileFriendsBinding((CoordinatorLayout) rootView, friendsRecyclerView,
          profileFriendsView, swipeToRefreshLayout, toolbar);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message, and it
    // is reached only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
