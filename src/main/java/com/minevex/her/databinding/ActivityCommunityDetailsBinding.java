/*
 * Wraps the inflated community details screen, whose root is a CommunityDetailsView, and keeps
 * typed references to its app bar, collapsing toolbar, banner and icon images, tabs and pager,
 * swipe-to-refresh container, post button and toolbar. Callers can inflate the layout through
 * either inflate method, or pass a view that is already inflated to bind. Both paths end in bind,
 * which looks up each required child once and builds a holder of final references. A binding
 * therefore stays tied to the one view tree it was built from.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.minevex.her.R;
import com.minevex.her.feed.v3.communities.details.CommunityDetailsView;
import com.minevex.her.util.ui.PagingDisabledViewPager;

public final class ActivityCommunityDetailsBinding implements ViewBinding {
  @NonNull
  private final CommunityDetailsView rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView communityBannerImageView;

  @NonNull
  public final TabLayout communityDetailsTabs;

  @NonNull
  public final PagingDisabledViewPager communityDetailsTabsViewPager;

  /**
   * Not found by id: bind takes it from the root view itself, so it is identical to rootView.
   */
  @NonNull
  public final CommunityDetailsView communityDetailsView;

  @NonNull
  public final ImageView communityIconImageView;

  @NonNull
  public final SwipeRefreshLayout communitySwipeRefreshLayout;

  @NonNull
  public final FloatingActionButton postToCommunityButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCommunityDetailsBinding(@NonNull CommunityDetailsView rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView communityBannerImageView, @NonNull TabLayout communityDetailsTabs,
      @NonNull PagingDisabledViewPager communityDetailsTabsViewPager,
      @NonNull CommunityDetailsView communityDetailsView, @NonNull ImageView communityIconImageView,
      @NonNull SwipeRefreshLayout communitySwipeRefreshLayout,
      @NonNull FloatingActionButton postToCommunityButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.communityBannerImageView = communityBannerImageView;
    this.communityDetailsTabs = communityDetailsTabs;
    this.communityDetailsTabsViewPager = communityDetailsTabsViewPager;
    this.communityDetailsView = communityDetailsView;
    this.communityIconImageView = communityIconImageView;
    this.communitySwipeRefreshLayout = communitySwipeRefreshLayout;
    this.postToCommunityButton = postToCommunityButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CommunityDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so inflate returns the inflated root rather than the
    // parent. The parent is still passed so the root gets layout parameters that suit it.
    // Attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_community_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityDetailsBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any missing child breaks out of this block to the exception at the end. Reaching the return
    // means every lookup succeeded.
    missingId: {
      id = R.id.appbar;
      // Searches the descendants of the root, not the root itself, and returns null when no view
      // has the id. A view with this id but another type fails the assignment with
      // ClassCastException, not the null check.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.communityBannerImageView;
      ImageView communityBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (communityBannerImageView == null) {
        break missingId;
      }

      id = R.id.communityDetailsTabs;
      TabLayout communityDetailsTabs = ViewBindings.findChildViewById(rootView, id);
      if (communityDetailsTabs == null) {
        break missingId;
      }

      id = R.id.communityDetailsTabsViewPager;
      PagingDisabledViewPager communityDetailsTabsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (communityDetailsTabsViewPager == null) {
        break missingId;
      }

      // The root doubles as this field, so it needs no lookup or null check. A root of any other
      // type throws ClassCastException here, and does so before the remaining children are
      // checked.
      CommunityDetailsView communityDetailsView = (CommunityDetailsView) rootView;

      id = R.id.communityIconImageView;
      ImageView communityIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (communityIconImageView == null) {
        break missingId;
      }

      id = R.id.communitySwipeRefreshLayout;
      SwipeRefreshLayout communitySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (communitySwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.postToCommunityButton;
      FloatingActionButton postToCommunityButton = ViewBindings.findChildViewById(rootView, id);
      if (postToCommunityButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCommunityDetailsBinding((CommunityDetailsView) rootView, appbar,
          collapsingToolbar, communityBannerImageView, communityDetailsTabs,
          communityDetailsTabsViewPager, communityDetailsView, communityIconImageView,
          communitySwipeRefreshLayout, postToCommunityButton, toolbar);
    }
    // Reached only after a break. It turns the failed id into its full resource name, for example
    // one ending in ":id/toolbar" if only the toolbar is absent. Lookups run in field order, so if
    // appbar and toolbar are both missing, only appbar is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
