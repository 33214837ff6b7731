/*
 * Binds the post details layout: a FrameLayout holding an app bar, a toolbar, a nested scroll
 * view, post details and comments views, a shimmer comment list, a reply view and a nudge text.
 * The post, comments and reply members are custom view classes from the feed v3 packages. They are
 * looked up like any other view, so their behaviour lives in those classes. inflate builds
 * R.layout.activity_feed_v3_post_details, and bind checks the eight ids in order, building the
 * binding only when all of them are present.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.minevex.her.R;
import com.minevex.her.feed.v3.posts.comments.PostCommentsView;
import com.minevex.her.feed.v3.posts.details.PostDetailsView;
import com.minevex.her.feed.v3.posts.details.WriteReplyView;

/**
 * Every member is a direct view reference; there are no nested bindings, so even the custom views
 * are found by id and stored already typed.
 */
public final class ActivityFeedV3PostDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView likePostNudgeView;

  @NonNull
  public final NestedScrollView postCommentsNestedScrollView;

  /**
   * Typed as the library's ShimmerRecyclerView, so callers can use it without a cast.
   */
  @NonNull
  public final ShimmerRecyclerView postCommentsRecyclerView;

  @NonNull
  public final PostCommentsView postCommentsView;

  @NonNull
  public final WriteReplyView replyToUserPostView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PostDetailsView userPostDetailsView;

  /**
   * Private; only bind calls it, once all eight views have been found.
   */
  private ActivityFeedV3PostDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView likePostNudgeView,
      @NonNull NestedScrollView postCommentsNestedScrollView,
      @NonNull ShimmerRecyclerView postCommentsRecyclerView,
      @NonNull PostCommentsView postCommentsView, @NonNull WriteReplyView replyToUserPostView,
      @NonNull Toolbar toolbar, @NonNull PostDetailsView userPostDetailsView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.likePostNudgeView = likePostNudgeView;
    this.postCommentsNestedScrollView = postCommentsNestedScrollView;
    this.postCommentsRecyclerView = postCommentsRecyclerView;
    this.postCommentsView = postCommentsView;
    this.replyToUserPostView = replyToUserPostView;
    this.toolbar = toolbar;
    this.userPostDetailsView = userPostDetailsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedV3PostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedV3PostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout root instead of the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feed_v3_post_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eight lookups run in a fixed order, appbar first and userPostDetailsView last; the first
   * one that comes back null decides which id is reported.
   */
  @NonNull
  public static ActivityFeedV3PostDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return and goes to the error code, with id holding the
    // failed lookup.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.likePostNudgeView;
      TextView likePostNudgeView = ViewBindings.findChildViewById(rootView, id);
      if (likePostNudgeView == null) {
        break missingId;
      }

      id = R.id.postCommentsNestedScrollView;
      NestedScrollView postCommentsNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (postCommentsNestedScrollView == null) {
        break missingId;
      }

      id = R.id.postCommentsRecyclerView;
      ShimmerRecyclerView postCommentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postCommentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.postCommentsView;
      // Custom views are matched by id and cast through the generic return type. A view with this
      // id but of another class would fail here with a ClassCastException.
      PostCommentsView postCommentsView = ViewBindings.findChildViewById(rootView, id);
      if (postCommentsView == null) {
        break missingId;
      }

      id = R.id.replyToUserPostView;
      WriteReplyView replyToUserPostView = ViewBindings.findChildViewById(rootView, id);
      if (replyToUserPostView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userPostDetailsView;
      PostDetailsView userPostDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (userPostDetailsView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout.
      return new ActivityFeedV3PostDetailsBinding((FrameLayout) rootView, appbar, likePostNudgeView,
          postCommentsNestedScrollView, postCommentsRecyclerView, postCommentsView,
          replyToUserPostView, toolbar, userPostDetailsView);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
