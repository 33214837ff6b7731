/*
 * Holds typed references to the views of the feed_v3_post_header layout, whose root is a
 * FeedPostItemHeaderView. Both inflate overloads end in bind. bind looks up each required child by
 * resource id in a fixed order. It either builds the binding or throws a NullPointerException that
 * names the first id it could not find. The root is stored twice, as rootView and as
 * feedPostItemHeader, because bind passes the same cast view for both.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.feed.v3.composer.tagging.TaggableUserItemRelationshipView;
import com.minevex.her.feed.v3.posts.FeedPostItemHeaderView;

/**
 * Instances are created only by bind. The private constructor receives views that are already
 * resolved, so no field of a finished binding is null.
 */
public final class FeedV3PostHeaderBinding implements ViewBinding {
  @NonNull
  private final FeedPostItemHeaderView rootView;

  @NonNull
  public final ImageView avatarImageView;

  /**
   * Same object as rootView: bind casts the root to get this view rather than searching for a
   * child.
   */
  @NonNull
  public final FeedPostItemHeaderView feedPostItemHeader;

  @NonNull
  public final TextView postHeaderCommunityLink;

  @NonNull
  public final TextView relationshipTextView;

  @NonNull
  public final TaggableUserItemRelationshipView relationshipView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout titleWrapperView;

  private FeedV3PostHeaderBinding(@NonNull FeedPostItemHeaderView rootView,
      @NonNull ImageView avatarImageView, @NonNull FeedPostItemHeaderView feedPostItemHeader,
      @NonNull TextView postHeaderCommunityLink, @NonNull TextView relationshipTextView,
      @NonNull TaggableUserItemRelationshipView relationshipView,
      @NonNull TextView subTitleTextView, @NonNull TextView titleTextView,
      @NonNull LinearLayout titleWrapperView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.feedPostItemHeader = feedPostItemHeader;
    this.postHeaderCommunityLink = postHeaderCommunityLink;
    this.relationshipTextView = relationshipTextView;
    this.relationshipView = relationshipView;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.titleWrapperView = titleWrapperView;
  }

  @Override
  @NonNull
  public FeedPostItemHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3PostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3PostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent still supplies layout
    // params, and attachment happens through addView below. This way the returned view is the
    // layout root and not the parent, and bind's cast depends on that.
    View root = inflater.inflate(R.layout.feed_v3_post_header, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3PostHeaderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still holds the id of the missing view, which
    // the error message reports.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below. Reaching the return means
    // every required child was found.
    missingId: {
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a FeedPostItemHeaderView. This comes after
      // the avatar lookup, so a missing avatar is reported before a wrong root type.
      FeedPostItemHeaderView feedPostItemHeader = (FeedPostItemHeaderView) rootView;
      id = R.id.postHeaderCommunityLink;
      TextView postHeaderCommunityLink = ViewBindings.findChildViewById(rootView, id);
      if (postHeaderCommunityLink == null) {
        break missingId;
      }
      id = R.id.relationshipTextView;
      TextView relationshipTextView = ViewBindings.findChildViewById(rootView, id);
      if (relationshipTextView == null) {
        break missingId;
      }
      id = R.id.relationshipView;
      TaggableUserItemRelationshipView relationshipView = ViewBindings.findChildViewById(rootView, id);
      if (relationshipView == null) {
        break missingId;
      }
      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.titleWrapperView;
      LinearLayout titleWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapperView == null) {
        break missingId;
      }
      return new FeedV3PostHeaderBinding((FeedPostItemHeaderView) rootView, avatarImageView,
          feedPostItemHeader, postHeaderCommunityLink, relationshipTextView, relationshipView,
          subTitleTextView, titleTextView, titleWrapperView);
    }
    // Example: if relationshipTextView is absent, id still equals R.id.relationshipTextView, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
