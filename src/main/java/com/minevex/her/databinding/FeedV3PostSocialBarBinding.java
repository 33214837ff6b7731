/*
 * Wraps the feed_v3_post_social_bar layout, rooted at a FeedPostItemSocialBarView, with typed
 * fields for the comment, like and share controls and their counters. inflate builds the view tree
 * and hands it to bind. bind resolves eight child views by id in a fixed order. It either returns
 * a fully populated binding or throws a NullPointerException naming the first id it could not
 * find. The root is stored both as rootView and as postItemSocialBar.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.minevex.her.R;
import com.minevex.her.feed.v3.posts.FeedPostItemSocialBarView;

/**
 * Created only through bind, so every public field refers to a view that was found in the inflated
 * tree.
 */
public final class FeedV3PostSocialBarBinding implements ViewBinding {
  @NonNull
  private final FeedPostItemSocialBarView rootView;

  @NonNull
  public final LinearLayout postCommentButton;

  @NonNull
  public final TextView postCommentCount;

  /**
   * Alias of the root view, taken by casting the view passed to bind rather than by an id lookup.
   */
  @NonNull
  public final FeedPostItemSocialBarView postItemSocialBar;

  @NonNull
  public final RelativeLayout postLikeButton;

  @NonNull
  public final TextView postLikeCount;

  /**
   * findChildViewById returns the view typed to the assignment target. If the layout puts a view
   * of another class under this id, the assignment throws ClassCastException instead of the
   * missing-id error.
   */
  @NonNull
  public final LottieAnimationView postLikeIcon;

  @NonNull
  public final ImageView postNotLikedIcon;

  @NonNull
  public final LinearLayout postShareButton;

  @NonNull
  public final TextView postShareCount;

  private FeedV3PostSocialBarBinding(@NonNull FeedPostItemSocialBarView rootView,
      @NonNull LinearLayout postCommentButton, @NonNull TextView postCommentCount,
      @NonNull FeedPostItemSocialBarView postItemSocialBar,
      @NonNull RelativeLayout postLikeButton, @NonNull TextView postLikeCount,
      @NonNull LottieAnimationView postLikeIcon, @NonNull ImageView postNotLikedIcon,
      @NonNull LinearLayout postShareButton, @NonNull TextView postShareCount) {
    this.rootView = rootView;
    this.postCommentButton = postCommentButton;
    this.postCommentCount = postCommentCount;
    this.postItemSocialBar = postItemSocialBar;
    this.postLikeButton = postLikeButton;
    this.postLikeCount = postLikeCount;
    this.postLikeIcon = postLikeIcon;
    this.postNotLikedIcon = postNotLikedIcon;
    this.postShareButton = postShareButton;
    this.postShareCount = postShareCount;
  }

  @Override
  @NonNull
  public FeedPostItemSocialBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3PostSocialBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3PostSocialBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so that the inflated root, not the parent, is returned and can be
    // cast in bind. The parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.feed_v3_post_social_bar, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3PostSocialBarBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so that the code after the labelled block can name the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.postCommentButton;
      LinearLayout postCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (postCommentButton == null) {
        break missingId;
      }
      id = R.id.postCommentCount;
      TextView postCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (postCommentCount == null) {
        break missingId;
      }
      // The root cast sits between lookups. A missing postCommentButton or postCommentCount is
      // therefore reported before a wrong root type surfaces as ClassCastException.
      FeedPostItemSocialBarView postItemSocialBar = (FeedPostItemSocialBarView) rootView;
      id = R.id.postLikeButton;
      RelativeLayout postLikeButton = ViewBindings.findChildViewById(rootView, id);
      if (postLikeButton == null) {
        break missingId;
      }
      id = R.id.postLikeCount;
      TextView postLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (postLikeCount == null) {
        break missingId;
      }
      id = R.id.postLikeIcon;
      LottieAnimationView postLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (postLikeIcon == null) {
        break missingId;
      }
      id = R.id.postNotLikedIcon;
      ImageView postNotLikedIcon = ViewBindings.findChildViewById(rootView, id);
      if (postNotLikedIcon == null) {
        break missingId;
      }
      id = R.id.postShareButton;
      LinearLayout postShareButton = ViewBindings.findChildViewById(rootView, id);
      if (postShareButton == null) {
        break missingId;
      }
      id = R.id.postShareCount;
      TextView postShareCount = ViewBindings.findChildViewById(rootView, id);
      if (postShareCount == null) {
        break missingId;
      }
      return new FeedV3PostSocialBarBinding((FeedPostItemSocialBarView) rootView,
          postCommentButton, postCommentCount, postItemSocialBar, postLikeButton, postLikeCount,
          postLikeIcon, postNotLikedIcon, postShareButton, postShareCount);
    }
    // Resolves the numeric id to its full resource name for the message. Example: an absent
    // postShareCount gives a message ending in its resource name, since that was the last id
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
