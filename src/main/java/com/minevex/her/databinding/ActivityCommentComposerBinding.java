/*
 * Holds typed references to the comment composer screen. It covers an app bar with toolbar, the
 * text field, an image preview with its loading spinner and remove control, a post button with a
 * second spinner, and a list of taggable users. The root is the custom CommentComposerView and is
 * also exposed as commentComposerView. inflate passes the new tree to bind, which checks nine
 * children in order and throws naming the first one absent. Callers therefore receive either a
 * complete binding or an exception.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.minevex.her.R;
import com.minevex.her.feed.v3.composer.tagging.TaggableUsersRecyclerView;
import com.minevex.her.feed.v3.posts.comments.composer.CommentComposerView;

public final class ActivityCommentComposerBinding implements ViewBinding {
  @NonNull
  private final CommentComposerView rootView;

  @NonNull
  public final AppBarLayout commentComposerAppBarLayout;

  @NonNull
  public final CommentComposerView commentComposerView;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final ImageView commentImage;

  /**
   * This is separate from submitCommentProgressBar; the two are found under different ids, so each
   * can be toggled on its own.
   */
  @NonNull
  public final ProgressBar commentImageAttachmentLoadingProgress;

  @NonNull
  public final Button postButton;

  @NonNull
  public final ImageView removeAttachmentFromCommentImageView;

  @NonNull
  public final ProgressBar submitCommentProgressBar;

  /**
   * Typed as TaggableUsersRecyclerView, so the generic lookup assigns to that type, and a view of
   * another class under this id would fail at assignment.
   */
  @NonNull
  public final TaggableUsersRecyclerView taggableUsersRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the root twice, as rootView and as commentComposerView; bind passes the same object for
   * both.
   */
  private ActivityCommentComposerBinding(@NonNull CommentComposerView rootView,
      @NonNull AppBarLayout commentComposerAppBarLayout,
      @NonNull CommentComposerView commentComposerView, @NonNull EditText commentEditText,
      @NonNull ImageView commentImage, @NonNull ProgressBar commentImageAttachmentLoadingProgress,
      @NonNull Button postButton, @NonNull ImageView removeAttachmentFromCommentImageView,
      @NonNull ProgressBar submitCommentProgressBar,
      @NonNull TaggableUsersRecyclerView taggableUsersRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.commentComposerAppBarLayout = commentComposerAppBarLayout;
    this.commentComposerView = commentComposerView;
    this.commentEditText = commentEditText;
    this.commentImage = commentImage;
    this.commentImageAttachmentLoadingProgress = commentImageAttachmentLoadingProgress;
    this.postButton = postButton;
    this.removeAttachmentFromCommentImageView = removeAttachmentFromCommentImageView;
    this.submitCommentProgressBar = submitCommentProgressBar;
    this.taggableUsersRecyclerView = taggableUsersRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CommentComposerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentComposerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentComposerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, then attaches it only if
    // asked. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_comment_composer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentComposerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so the code after the block always reports the one that
    // failed. For example, if commentImage is absent, commentEditText has passed and nothing after
    // commentImage is searched.
    missingId: {
      id = R.id.commentComposerAppBarLayout;
      AppBarLayout commentComposerAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentComposerAppBarLayout == null) {
        break missingId;
      }

      // The root is cast between the app bar check and the text field check. A root of another
      // class throws ClassCastException here, after the app bar lookup has already succeeded.
      CommentComposerView commentComposerView = (CommentComposerView) rootView;

      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentImage;
      ImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.commentImageAttachmentLoadingProgress;
      ProgressBar commentImageAttachmentLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (commentImageAttachmentLoadingProgress == null) {
        break missingId;
      }

      id = R.id.postButton;
      Button postButton = ViewBindings.findChildViewById(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.removeAttachmentFromCommentImageView;
      ImageView removeAttachmentFromCommentImageView = ViewBindings.findChildViewById(rootView, id);
      if (removeAttachmentFromCommentImageView == null) {
        break missingId;
      }

      id = R.id.submitCommentProgressBar;
      ProgressBar submitCommentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (submitCommentProgressBar == null) {
        break missingId;
      }

      id = R.id.taggableUsersRecyclerView;
      TaggableUsersRecyclerView taggableUsersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taggableUsersRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Several arguments share a type (two ImageViews, two ProgressBars). Their order must follow
      // the constructor exactly, or the wrong view lands in a field without a compile error.
      return new ActivityCommentComposerBinding((CommentComposerView) rootView,
          commentComposerAppBarLayout, commentComposerView, commentEditText, commentImage,
          commentImageAttachmentLoadingProgress, postButton, removeAttachmentFromCommentImageView,
          submitCommentProgressBar, taggableUsersRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
