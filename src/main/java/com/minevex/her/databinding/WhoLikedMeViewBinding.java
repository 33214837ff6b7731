/*
 * Binds the who-liked-me layout: a FrameLayout root holding a swipe-refresh container, a
 * RecyclerView, an empty-state view, an overlay, a button and an error layout. inflate builds the
 * tree and passes it to bind. bind finds each required child by ID, wraps the error view in its
 * own ErrorDefaultBinding, and throws a NullPointerException naming the first child absent. The
 * root is exposed both through getRoot() and as whoLikedMeLayout.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.views.EmptyStateView;
import com.minevex.her.R;
import com.minevex.her.util.ui.RxSwipeRefreshLayout;

public final class WhoLikedMeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RxSwipeRefreshLayout whoLikeMeSwipeRefreshLayout;

  @NonNull
  public final EmptyStateView whoLikedMeEmptyView;

  /**
   * A nested binding rather than a View; its own fields give access to the views inside the error
   * layout.
   */
  @NonNull
  public final ErrorDefaultBinding whoLikedMeErrorView;

  /**
   * Same object as rootView, since bind sets it from a cast of the root rather than by lookup.
   */
  @NonNull
  public final FrameLayout whoLikedMeLayout;

  /**
   * Plain View, so any view class is accepted under this ID.
   */
  @NonNull
  public final View whoLikedMeListOverlay;

  @NonNull
  public final RecyclerView whoLikedMeRecyclerView;

  @NonNull
  public final Button whoLikedMeViewButton;

  private WhoLikedMeViewBinding(@NonNull FrameLayout rootView,
      @NonNull RxSwipeRefreshLayout whoLikeMeSwipeRefreshLayout,
      @NonNull EmptyStateView whoLikedMeEmptyView, @NonNull ErrorDefaultBinding whoLikedMeErrorView,
      @NonNull FrameLayout whoLikedMeLayout, @NonNull View whoLikedMeListOverlay,
      @NonNull RecyclerView whoLikedMeRecyclerView, @NonNull Button whoLikedMeViewButton) {
    this.rootView = rootView;
    this.whoLikeMeSwipeRefreshLayout = whoLikeMeSwipeRefreshLayout;
    this.whoLikedMeEmptyView = whoLikedMeEmptyView;
    this.whoLikedMeErrorView = whoLikedMeErrorView;
    this.whoLikedMeLayout = whoLikedMeLayout;
    this.whoLikedMeListOverlay = whoLikedMeListOverlay;
    this.whoLikedMeRecyclerView = whoLikedMeRecyclerView;
    this.whoLikedMeViewButton = whoLikedMeViewButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhoLikedMeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container, and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhoLikedMeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.who_liked_me_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhoLikedMeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the first missing view.
    int id;
    missingId: {
      id = R.id.whoLikeMeSwipeRefreshLayout;
      RxSwipeRefreshLayout whoLikeMeSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (whoLikeMeSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.whoLikedMeEmptyView;
      EmptyStateView whoLikedMeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (whoLikedMeEmptyView == null) {
        break missingId;
      }

      id = R.id.whoLikedMeErrorView;
      // Looked up as a plain View because it is the root of the error layout, which
      // ErrorDefaultBinding binds next.
      View whoLikedMeErrorView = ViewBindings.findChildViewById(rootView, id);
      if (whoLikedMeErrorView == null) {
        break missingId;
      }
      // Runs after the null check, so ErrorDefaultBinding.bind is never handed null; any exception
      // it raises propagates out of this method uncaught.
      ErrorDefaultBinding binding_whoLikedMeErrorView = ErrorDefaultBinding.bind(whoLikedMeErrorView);

      // No lookup and no change to id here; a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout whoLikedMeLayout = (FrameLayout) rootView;

      id = R.id.whoLikedMeListOverlay;
      View whoLikedMeListOverlay = ViewBindings.findChildViewById(rootView, id);
      if (whoLikedMeListOverlay == null) {
        break missingId;
      }

      id = R.id.whoLikedMeRecyclerView;
      RecyclerView whoLikedMeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (whoLikedMeRecyclerView == null) {
        break missingId;
      }

      // Last lookup in the order; e.g. with both whoLikedMeRecyclerView and this button missing,
      // the message names whoLikedMeRecyclerView.
      id = R.id.whoLikedMeViewButton;
      Button whoLikedMeViewButton = ViewBindings.findChildViewById(rootView, id);
      if (whoLikedMeViewButton == null) {
        break missingId;
      }

      // rootView and whoLikedMeLayout are the same FrameLayout, and the error view is passed as
      // its binding, not as a View.
      return new WhoLikedMeViewBinding((FrameLayout) rootView, whoLikeMeSwipeRefreshLayout,
          whoLikedMeEmptyView, binding_whoLikedMeErrorView, whoLikedMeLayout, whoLikedMeListOverlay,
          whoLikedMeRecyclerView, whoLikedMeViewButton);
    }
    // id is the last ID assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
