/*
 * Binds the feed_v3_main_events layout, whose FeedMainV3EventsView root holds the events list, a
 * swipe-to-refresh layout and a floating actions menu with one add-event button. inflate creates
 * the tree and calls bind. bind resolves three children, casts the root into
 * mainFeedEventsContainer, then resolves the refresh layout. A binding is returned only when every
 * view was found; otherwise bind throws naming the first missing id.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.minevex.her.R;
import com.minevex.her.feed.v3.events.FeedMainV3EventsView;

public final class FeedV3MainEventsBinding implements ViewBinding {
  @NonNull
  private final FeedMainV3EventsView rootView;

  @NonNull
  public final RecyclerView eventsRecyclerView;

  @NonNull
  public final FloatingActionsMenu feedV3FAB;

  @NonNull
  public final FloatingActionButton feedV3FABAddEvent;

  /**
   * This is the same object as rootView, filled from the root cast and not from a child lookup.
   */
  @NonNull
  public final FeedMainV3EventsView mainFeedEventsContainer;

  /**
   * It is looked up by id beneath the root, so it is a child of the root and not the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  private FeedV3MainEventsBinding(@NonNull FeedMainV3EventsView rootView,
      @NonNull RecyclerView eventsRecyclerView, @NonNull FloatingActionsMenu feedV3FAB,
      @NonNull FloatingActionButton feedV3FABAddEvent,
      @NonNull FeedMainV3EventsView mainFeedEventsContainer,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout) {
    this.rootView = rootView;
    this.eventsRecyclerView = eventsRecyclerView;
    this.feedV3FAB = feedV3FAB;
    this.feedV3FABAddEvent = feedV3FABAddEvent;
    this.mainFeedEventsContainer = mainFeedEventsContainer;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
  }

  @Override
  @NonNull
  public FeedMainV3EventsView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3MainEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3MainEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is returned as the root because attachToRoot is false. The optional attach
    // that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.feed_v3_main_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3MainEventsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is eventsRecyclerView, feedV3FAB, feedV3FABAddEvent, then swipeToRefreshLayout.
    // If both the menu and the refresh layout are missing, the message names feedV3FAB.
    missingId: {
      id = R.id.eventsRecyclerView;
      RecyclerView eventsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecyclerView == null) {
        break missingId;
      }

      id = R.id.feedV3FAB;
      FloatingActionsMenu feedV3FAB = ViewBindings.findChildViewById(rootView, id);
      if (feedV3FAB == null) {
        break missingId;
      }

      id = R.id.feedV3FABAddEvent;
      FloatingActionButton feedV3FABAddEvent = ViewBindings.findChildViewById(rootView, id);
      if (feedV3FABAddEvent == null) {
        break missingId;
      }

      // The cast sits between lookups and leaves id unchanged, so a missing swipeToRefreshLayout
      // is still reported by its own id. A root of the wrong type throws ClassCastException here,
      // before that lookup runs.
      FeedMainV3EventsView mainFeedEventsContainer = (FeedMainV3EventsView) rootView;

      id = R.id.swipeToRefreshLayout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      return new FeedV3MainEventsBinding((FeedMainV3EventsView) rootView, eventsRecyclerView,
          feedV3FAB, feedV3FABAddEvent, mainFeedEventsContainer, swipeToRefreshLayout);
    }
    // Only reached by a break, so id holds the id of a lookup that returned null, never the
    // root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
