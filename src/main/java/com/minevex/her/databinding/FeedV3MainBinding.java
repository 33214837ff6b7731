/*
 * Binds the top-level feed_v3_main layout, rooted at a FeedMainV3ContentView. The layout holds the
 * feed list inside a swipe-to-refresh layout, separate empty and error containers with an error
 * text, and a floating actions menu with two buttons. inflate creates the tree and delegates to
 * bind. bind resolves eight children in a fixed order and returns only when all exist; otherwise
 * it throws naming the first one missing.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.minevex.her.R;
import com.minevex.her.feed.v3.FeedMainV3ContentView;

public final class FeedV3MainBinding implements ViewBinding {
  @NonNull
  private final FeedMainV3ContentView rootView;

  @NonNull
  public final LinearLayout emptyFeedView;

  @NonNull
  public final LinearLayout errorFeedView;

  @NonNull
  public final TextView errorTextView;

  /**
   * This is the feed list. The binding only stores the reference and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView feedRecyclerView;

  @NonNull
  public final SwipeRefreshLayout feedSwipeRefreshLayout;

  /**
   * FloatingActionsMenu and both FloatingActionButton fields come from the com.getbase
   * floatingactionbutton library, not from the platform widgets.
   */
  @NonNull
  public final FloatingActionsMenu feedV3FAB;

  @NonNull
  public final FloatingActionButton feedV3FABAddEvent;

  @NonNull
  public final FloatingActionButton feedV3FABAddPost;

  private FeedV3MainBinding(@NonNull FeedMainV3ContentView rootView,
      @NonNull LinearLayout emptyFeedView, @NonNull LinearLayout errorFeedView,
      @NonNull TextView errorTextView, @NonNull RecyclerView feedRecyclerView,
      @NonNull SwipeRefreshLayout feedSwipeRefreshLayout, @NonNull FloatingActionsMenu feedV3FAB,
      @NonNull FloatingActionButton feedV3FABAddEvent,
      @NonNull FloatingActionButton feedV3FABAddPost) {
    this.rootView = rootView;
    this.emptyFeedView = emptyFeedView;
    this.errorFeedView = errorFeedView;
    this.errorTextView = errorTextView;
    this.feedRecyclerView = feedRecyclerView;
    this.feedSwipeRefreshLayout = feedSwipeRefreshLayout;
    this.feedV3FAB = feedV3FAB;
    this.feedV3FABAddEvent = feedV3FABAddEvent;
    this.feedV3FABAddPost = feedV3FABAddPost;
  }

  @Override
  @NonNull
  public FeedMainV3ContentView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the inflated root, which bind needs.
    // Attaching is then done separately, and requires a non-null parent.
    View root = inflater.inflate(R.layout.feed_v3_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3MainBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so the throw below names the view that failed. For
    // example, a layout lacking feedSwipeRefreshLayout passes four lookups and then throws with
    // that id.
    missingId: {
      id = R.id.emptyFeedView;
      LinearLayout emptyFeedView = ViewBindings.findChildViewById(rootView, id);
      if (emptyFeedView == null) {
        break missingId;
      }

      id = R.id.errorFeedView;
      LinearLayout errorFeedView = ViewBindings.findChildViewById(rootView, id);
      if (errorFeedView == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.feedRecyclerView;
      RecyclerView feedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedRecyclerView == null) {
        break missingId;
      }

      id = R.id.feedSwipeRefreshLayout;
      SwipeRefreshLayout feedSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedSwipeRefreshLayout == null) {
        break missingId;
      }

      // R.id.feedV3FAB and R.id.feedV3FABAddEvent are the same constants that
      // FeedV3MainEventsBinding uses. This causes no clash, because each bind searches only the
      // tree under the root it is given.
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

      id = R.id.feedV3FABAddPost;
      FloatingActionButton feedV3FABAddPost = ViewBindings.findChildViewById(rootView, id);
      if (feedV3FABAddPost == null) {
        break missingId;
      }

      // The root is cast only here, after all eight children are found. A root that is not a
      // FeedMainV3ContentView throws ClassCastException instead of the missing-view error.
      return new FeedV3MainBinding((FeedMainV3ContentView) rootView, emptyFeedView, errorFeedView,
          errorTextView, feedRecyclerView, feedSwipeRefreshLayout, feedV3FAB, feedV3FABAddEvent,
          feedV3FABAddPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
