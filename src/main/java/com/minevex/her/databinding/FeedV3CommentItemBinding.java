/*
 * Binds the feed_v3_comment_item layout, whose CommentItemView root carries a comment's content
 * view, text and an image attachment with its loading spinner inside a wrapper. inflate and bind
 * split the work: inflate only creates the tree, while bind resolves the five required children by
 * id, in order, and either returns a fully populated binding or throws naming the first absent id.
 * No state is held beyond the final view references.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.feed.v3.posts.PostContentTextView;
import com.minevex.her.feed.v3.posts.UserPostCommentContentView;
import com.minevex.her.feed.v3.posts.comments.CommentItemView;
import com.minevex.her.gallery.GalleryTargetImageView;

public final class FeedV3CommentItemBinding implements ViewBinding {
  @NonNull
  private final CommentItemView rootView;

  @NonNull
  public final FrameLayout postAttachmentWrapperLayout;

  @NonNull
  public final UserPostCommentContentView postCommentContentView;

  @NonNull
  public final PostContentTextView postText;

  @NonNull
  public final GalleryTargetImageView userPostImage;

  @NonNull
  public final ProgressBar userPostImageAttachmentLoadingProgress;

  /**
   * Private, so a binding exists only after bind has found every child; each field is therefore
   * non-null for the binding's lifetime.
   */
  private FeedV3CommentItemBinding(@NonNull CommentItemView rootView,
      @NonNull FrameLayout postAttachmentWrapperLayout,
      @NonNull UserPostCommentContentView postCommentContentView,
      @NonNull PostContentTextView postText, @NonNull GalleryTargetImageView userPostImage,
      @NonNull ProgressBar userPostImageAttachmentLoadingProgress) {
    this.rootView = rootView;
    this.postAttachmentWrapperLayout = postAttachmentWrapperLayout;
    this.postCommentContentView = postCommentContentView;
    this.postText = postText;
    this.userPostImage = userPostImage;
    this.userPostImageAttachmentLoadingProgress = userPostImageAttachmentLoadingProgress;
  }

  @Override
  @NonNull
  public CommentItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root receive the parent's layout
    // params before the optional addView.
    View root = inflater.inflate(R.layout.feed_v3_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3CommentItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    // Lookup order decides which id is reported when several children are missing: the wrapper is
    // checked first, the loading progress bar last.
    missingId: {
      id = R.id.postAttachmentWrapperLayout;
      FrameLayout postAttachmentWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (postAttachmentWrapperLayout == null) {
        break missingId;
      }

      id = R.id.postCommentContentView;
      UserPostCommentContentView postCommentContentView = ViewBindings.findChildViewById(rootView, id);
      if (postCommentContentView == null) {
        break missingId;
      }

      id = R.id.postText;
      PostContentTextView postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      // Every child here is mandatory; there is no optional view that may be left null.
      id = R.id.userPostImage;
      GalleryTargetImageView userPostImage = ViewBindings.findChildViewById(rootView, id);
      if (userPostImage == null) {
        break missingId;
      }

      id = R.id.userPostImageAttachmentLoadingProgress;
      ProgressBar userPostImageAttachmentLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (userPostImageAttachmentLoadingProgress == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another class fails with ClassCastException
      // only after all five lookups succeed.
      return new FeedV3CommentItemBinding((CommentItemView) rootView, postAttachmentWrapperLayout,
          postCommentContentView, postText, userPostImage, userPostImageAttachmentLoadingProgress);
    }
    // Reached only through a break, when id holds the first failed lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
