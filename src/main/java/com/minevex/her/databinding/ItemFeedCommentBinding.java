/*
 * Binds item_feed_comment, a RelativeLayout root, to the views of one comment row: menu button,
 * date, optional image, like count, like icon and like layout, author picture, author name and
 * body text. bind looks up eight ids in a fixed order, stops at the first missing one and throws
 * naming it. commentCellLayout is not looked up; it is the root itself, reached by a cast. The
 * holder is constructed only after every lookup returns a view.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.imageview.AspectRatioImageView;
import com.minevex.her.R;

public final class ItemFeedCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnMenuMore;

  /**
   * Refers to the same RelativeLayout object as rootView, so this field and getRoot are two
   * handles on one view.
   */
  @NonNull
  public final RelativeLayout commentCellLayout;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final AspectRatioImageView commentImage;

  @NonNull
  public final TextView commentLikeCount;

  @NonNull
  public final ImageView commentLikeIcon;

  @NonNull
  public final LinearLayout commentLikeLayout;

  @NonNull
  public final ImageView commentProfileImage;

  @NonNull
  public final TextView commentProfileName;

  @NonNull
  public final TextView commentText;

  private ItemFeedCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnMenuMore, @NonNull RelativeLayout commentCellLayout,
      @NonNull TextView commentDate, @NonNull AspectRatioImageView commentImage,
      @NonNull TextView commentLikeCount, @NonNull ImageView commentLikeIcon,
      @NonNull LinearLayout commentLikeLayout, @NonNull ImageView commentProfileImage,
      @NonNull TextView commentProfileName, @NonNull TextView commentText) {
    this.rootView = rootView;
    this.btnMenuMore = btnMenuMore;
    this.commentCellLayout = commentCellLayout;
    this.commentDate = commentDate;
    this.commentImage = commentImage;
    this.commentLikeCount = commentLikeCount;
    this.commentLikeIcon = commentLikeIcon;
    this.commentLikeLayout = commentLikeLayout;
    this.commentProfileImage = commentProfileImage;
    this.commentProfileName = commentProfileName;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's layout params. Attaching is done below if
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCommentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The eight lookups run in field order, and the first null breaks out with id set to that
    // view's id. For example, if btn_menu_more, comment_date and comment_image exist but
    // comment_like_count does not, the exception names comment_like_count and the five later ids
    // are not checked.
    missingId: {
      id = R.id.btn_menu_more;
      ImageButton btnMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuMore == null) {
        break missingId;
      }

      // The root cast stands in for a lookup, so it cannot trigger the missing-view path. It
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout commentCellLayout = (RelativeLayout) rootView;

      id = R.id.comment_date;
      TextView commentDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.comment_image;
      AspectRatioImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.comment_like_count;
      TextView commentLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeCount == null) {
        break missingId;
      }

      id = R.id.comment_like_icon;
      ImageView commentLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeIcon == null) {
        break missingId;
      }

      id = R.id.comment_like_layout;
      LinearLayout commentLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeLayout == null) {
        break missingId;
      }

      id = R.id.comment_profile_image;
      ImageView commentProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (commentProfileImage == null) {
        break missingId;
      }

      id = R.id.comment_profile_name;
      TextView commentProfileName = ViewBindings.findChildViewById(rootView, id);
      if (commentProfileName == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      // rootView and commentCellLayout are passed as the same object, once as the root and once as
      // a named field.
      return new ItemFeedCommentBinding((RelativeLayout) rootView, btnMenuMore, commentCellLayout,
          commentDate, commentImage, commentLikeCount, commentLikeIcon, commentLikeLayout,
          commentProfileImage, commentProfileName, commentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
