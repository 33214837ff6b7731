/*
 * Binds the feed_v3_comment_social_bar layout: a FeedPostCommentSocialBarView root with a like
 * button, like count, animated like icon and a reply button. bind first takes the root itself as
 * commentItemSocialBar, then resolves the four children by id in order, and inflate always ends by
 * calling bind. A missing child stops the lookups at that point and surfaces as a
 * NullPointerException naming its resource.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.minevex.her.R;
import com.minevex.her.feed.v3.posts.comments.FeedPostCommentSocialBarView;

public final class FeedV3CommentSocialBarBinding implements ViewBinding {
  @NonNull
  private final FeedPostCommentSocialBarView rootView;

  /**
   * Refers to the same instance as rootView.
   */
  @NonNull
  public final FeedPostCommentSocialBarView commentItemSocialBar;

  @NonNull
  public final LinearLayout commentLikeButton;

  @NonNull
  public final TextView commentLikeCount;

  @NonNull
  public final LottieAnimationView commentLikeIcon;

  @NonNull
  public final TextView replyButton;

  private FeedV3CommentSocialBarBinding(@NonNull FeedPostCommentSocialBarView rootView,
      @NonNull FeedPostCommentSocialBarView commentItemSocialBar,
      @NonNull LinearLayout commentLikeButton, @NonNull TextView commentLikeCount,
      @NonNull LottieAnimationView commentLikeIcon, @NonNull TextView replyButton) {
    this.rootView = rootView;
    this.commentItemSocialBar = commentItemSocialBar;
    this.commentLikeButton = commentLikeButton;
    this.commentLikeCount = commentLikeCount;
    this.commentLikeIcon = commentLikeIcon;
    this.replyButton = replyButton;
  }

  @Override
  @NonNull
  public FeedPostCommentSocialBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3CommentSocialBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3CommentSocialBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent ends in a NullPointerException at addView, since
    // attaching is done by hand after inflation.
    View root = inflater.inflate(R.layout.feed_v3_comment_social_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3CommentSocialBarBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root of the wrong class throws
      // ClassCastException before children are examined; id is still unassigned here, but no break
      // precedes the first assignment.
      FeedPostCommentSocialBarView commentItemSocialBar = (FeedPostCommentSocialBarView) rootView;

      // Starting with the like button, each failed lookup exits the block with id set to the view
      // being searched; e.g. a missing like count leaves id equal to R.id.commentLikeCount.
      id = R.id.commentLikeButton;
      LinearLayout commentLikeButton = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeButton == null) {
        break missingId;
      }

      id = R.id.commentLikeCount;
      TextView commentLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeCount == null) {
        break missingId;
      }

      id = R.id.commentLikeIcon;
      LottieAnimationView commentLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeIcon == null) {
        break missingId;
      }

      id = R.id.replyButton;
      TextView replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      return new FeedV3CommentSocialBarBinding((FeedPostCommentSocialBarView) rootView,
          commentItemSocialBar, commentLikeButton, commentLikeCount, commentLikeIcon, replyButton);
    }
    // The numeric id is converted to its resource name only on failure, keeping the success path
    // free of resource lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
