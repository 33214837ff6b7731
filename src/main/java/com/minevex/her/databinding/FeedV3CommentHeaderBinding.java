/*
 * Binds the feed_v3_comment_header layout: a FeedCommentItemHeaderView root holding the comment
 * author's avatar, name, creation time and relationship views. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id in a fixed order and builds the
 * binding only if every lookup succeeds. The id variable always holds the most recent lookup, so
 * the exception thrown after the labeled block names exactly the first child that was absent.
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

import com.minevex.her.R;
import com.minevex.her.feed.v3.composer.tagging.TaggableUserItemRelationshipView;
import com.minevex.her.feed.v3.posts.comments.FeedCommentItemHeaderView;
import com.minevex.her.util.ui.RoundAvatarImageView;

public final class FeedV3CommentHeaderBinding implements ViewBinding {
  @NonNull
  private final FeedCommentItemHeaderView rootView;

  @NonNull
  public final TextView commentCreationTimeTextView;

  @NonNull
  public final TaggableUserItemRelationshipView commentRelationshipView;

  @NonNull
  public final RoundAvatarImageView commentUserAvatar;

  @NonNull
  public final TextView commentUserNameTextView;

  @NonNull
  public final LinearLayout commentUserNameWrapperView;

  /**
   * Same object as rootView, exposed under the layout's id for the root; it is not looked up as a
   * child.
   */
  @NonNull
  public final FeedCommentItemHeaderView feedCommentItemHeader;

  @NonNull
  public final TextView relationshipTextView;

  private FeedV3CommentHeaderBinding(@NonNull FeedCommentItemHeaderView rootView,
      @NonNull TextView commentCreationTimeTextView,
      @NonNull TaggableUserItemRelationshipView commentRelationshipView,
      @NonNull RoundAvatarImageView commentUserAvatar, @NonNull TextView commentUserNameTextView,
      @NonNull LinearLayout commentUserNameWrapperView,
      @NonNull FeedCommentItemHeaderView feedCommentItemHeader,
      @NonNull TextView relationshipTextView) {
    this.rootView = rootView;
    this.commentCreationTimeTextView = commentCreationTimeTextView;
    this.commentRelationshipView = commentRelationshipView;
    this.commentUserAvatar = commentUserAvatar;
    this.commentUserNameTextView = commentUserNameTextView;
    this.commentUserNameWrapperView = commentUserNameWrapperView;
    this.feedCommentItemHeader = feedCommentItemHeader;
    this.relationshipTextView = relationshipTextView;
  }

  @Override
  @NonNull
  public FeedCommentItemHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3CommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3CommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_v3_comment_header, parent, false);
    // Attaching is a separate step after inflation, so passing attachToParent as true with a null
    // parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3CommentHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    // Each lookup writes its id before searching, so a break leaves id pointing at the child that
    // returned null; e.g. if the avatar is absent, id is R.id.commentUserAvatar and the name and
    // later views are never searched.
    missingId: {
      id = R.id.commentCreationTimeTextView;
      // findChildViewById returns null rather than throwing when no descendant carries the id.
      TextView commentCreationTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentCreationTimeTextView == null) {
        break missingId;
      }

      id = R.id.commentRelationshipView;
      TaggableUserItemRelationshipView commentRelationshipView = ViewBindings.findChildViewById(rootView, id);
      if (commentRelationshipView == null) {
        break missingId;
      }

      id = R.id.commentUserAvatar;
      RoundAvatarImageView commentUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentUserAvatar == null) {
        break missingId;
      }

      id = R.id.commentUserNameTextView;
      TextView commentUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentUserNameTextView == null) {
        break missingId;
      }

      id = R.id.commentUserNameWrapperView;
      LinearLayout commentUserNameWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (commentUserNameWrapperView == null) {
        break missingId;
      }

      // The root stands in for its own id, so no lookup or null check is needed; a root of another
      // class throws ClassCastException here.
      FeedCommentItemHeaderView feedCommentItemHeader = (FeedCommentItemHeaderView) rootView;

      id = R.id.relationshipTextView;
      TextView relationshipTextView = ViewBindings.findChildViewById(rootView, id);
      if (relationshipTextView == null) {
        break missingId;
      }

      return new FeedV3CommentHeaderBinding((FeedCommentItemHeaderView) rootView,
          commentCreationTimeTextView, commentRelationshipView, commentUserAvatar,
          commentUserNameTextView, commentUserNameWrapperView, feedCommentItemHeader,
          relationshipTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message reads
    // as the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
