/*
 * Binds the feed_v3_post_comment_content_view layout, rooted at a UserPostCommentContentView. The
 * layout holds a title, a PostContentTextView body, a WebView, and an image with its loading
 * progress bar inside an attachment frame. inflate builds the tree and passes its root to bind.
 * bind looks up six children in order and casts the root for both postCommentContentView and
 * rootView, returning only when every view exists. The first failure ends in an exception naming
 * that id.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.feed.v3.posts.PostContentTextView;
import com.minevex.her.feed.v3.posts.UserPostCommentContentView;
import com.minevex.her.gallery.GalleryTargetImageView;

public final class FeedV3PostCommentContentViewBinding implements ViewBinding {
  @NonNull
  private final UserPostCommentContentView rootView;

  /**
   * This is the platform WebView. The binding only holds the reference and configures nothing on
   * it.
   */
  @NonNull
  public final WebView contentWebView;

  @NonNull
  public final FrameLayout postAttachmentWrapperLayout;

  /**
   * This is the same object as rootView, exposed under the layout's own id.
   */
  @NonNull
  public final UserPostCommentContentView postCommentContentView;

  @NonNull
  public final PostContentTextView postText;

  @NonNull
  public final TextView postTitle;

  @NonNull
  public final GalleryTargetImageView userPostImage;

  @NonNull
  public final ProgressBar userPostImageAttachmentLoadingProgress;

  private FeedV3PostCommentContentViewBinding(@NonNull UserPostCommentContentView rootView,
      @NonNull WebView contentWebView, @NonNull FrameLayout postAttachmentWrapperLayout,
      @NonNull UserPostCommentContentView postCommentContentView,
      @NonNull PostContentTextView postText, @NonNull TextView postTitle,
      @NonNull GalleryTargetImageView userPostImage,
      @NonNull ProgressBar userPostImageAttachmentLoadingProgress) {
    this.rootView = rootView;
    this.contentWebView = contentWebView;
    this.postAttachmentWrapperLayout = postAttachmentWrapperLayout;
    this.postCommentContentView = postCommentContentView;
    this.postText = postText;
    this.postTitle = postTitle;
    this.userPostImage = userPostImage;
    this.userPostImageAttachmentLoadingProgress = userPostImageAttachmentLoadingProgress;
  }

  @Override
  @NonNull
  public UserPostCommentContentView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3PostCommentContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3PostCommentContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root rather than parent. The
    // binding then attaches it itself only when attachToParent is true, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.feed_v3_post_comment_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3PostCommentContentViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break carries the failing id out of the block.
    // For example, if postText is absent, contentWebView and postAttachmentWrapperLayout are
    // found, the root cast succeeds, and the error names postText.
    missingId: {
      id = R.id.contentWebView;
      WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.postAttachmentWrapperLayout;
      FrameLayout postAttachmentWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (postAttachmentWrapperLayout == null) {
        break missingId;
      }

      // The cast runs between lookups and does not touch id. A wrong root type therefore raises
      // ClassCastException here before postText is searched for.
      UserPostCommentContentView postCommentContentView = (UserPostCommentContentView) rootView;

      id = R.id.postText;
      PostContentTextView postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.postTitle;
      TextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.userPostImage;
      GalleryTargetImageView userPostImage = ViewBindings.findChildViewById(rootView, id);
      if (userPostImage == null) {
        break missingId;
      }

      id = R.id.userPostImageAttachmentLoadingProgress;
      // findChildViewById is generic, so the ProgressBar type comes from this variable. A view
      // with this id but of another class fails with ClassCastException on assignment instead of
      // returning null.
      ProgressBar userPostImageAttachmentLoadingProgress =
          ViewBindings.findChildViewById(rootView, id);
      if (userPostImageAttachmentLoadingProgress == null) {
        break missingId;
      }

      return new FeedV3PostCommentContentViewBinding((UserPostCommentContentView) rootView,
          contentWebView, postAttachmentWrapperLayout, postCommentContentView, postText, postTitle,
          userPostImage, userPostImageAttachmentLoadingProgress);
    }
    // getResourceName converts the int id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
