/*
 * Binds the views of the feed_v3_long_form_post_item layout: an image and its loading progress bar
 * inside a wrapper frame, plus a title. inflate creates the tree without attaching it, adds it to
 * the parent if asked, then calls bind. bind looks up four children in a fixed order and casts the
 * root to FeedLongFormBrandPostItemView. No public field holds the root, so callers reach it
 * through getRoot.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.feed.v3.posts.FeedLongFormBrandPostItemView;
import com.minevex.her.gallery.GalleryTargetImageView;

public final class FeedV3LongFormPostItemBinding implements ViewBinding {
  /**
   * The field is typed as FeedLongFormBrandPostItemView, so getRoot returns the custom view and
   * call sites need no cast.
   */
  @NonNull
  private final FeedLongFormBrandPostItemView rootView;

  @NonNull
  public final GalleryTargetImageView postImageImageView;

  @NonNull
  public final ProgressBar postImageLoadingProgress;

  @NonNull
  public final FrameLayout postImageWrapperLayout;

  @NonNull
  public final TextView postTitle;

  private FeedV3LongFormPostItemBinding(@NonNull FeedLongFormBrandPostItemView rootView,
      @NonNull GalleryTargetImageView postImageImageView,
      @NonNull ProgressBar postImageLoadingProgress,
      @NonNull FrameLayout postImageWrapperLayout, @NonNull TextView postTitle) {
    this.rootView = rootView;
    this.postImageImageView = postImageImageView;
    this.postImageLoadingProgress = postImageLoadingProgress;
    this.postImageWrapperLayout = postImageWrapperLayout;
    this.postTitle = postTitle;
  }

  @Override
  @NonNull
  public FeedLongFormBrandPostItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3LongFormPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3LongFormPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated item itself because attachToRoot is false. Attaching
    // happens afterwards, and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_v3_long_form_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3LongFormPostItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, progress, wrapper, title. A break leaves id on the child
    // that failed, so even if several views are absent only the first one is reported. For
    // example, missing both wrapper and title reports postImageWrapperLayout.
    missingId: {
      id = R.id.postImageImageView;
      GalleryTargetImageView postImageImageView = ViewBindings.findChildViewById(rootView, id);
      if (postImageImageView == null) {
        break missingId;
      }

      id = R.id.postImageLoadingProgress;
      ProgressBar postImageLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (postImageLoadingProgress == null) {
        break missingId;
      }

      id = R.id.postImageWrapperLayout;
      FrameLayout postImageWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (postImageWrapperLayout == null) {
        break missingId;
      }

      id = R.id.postTitle;
      TextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A missing child is therefore reported
      // before a wrong root type could raise ClassCastException.
      return new FeedV3LongFormPostItemBinding((FeedLongFormBrandPostItemView) rootView,
          postImageImageView, postImageLoadingProgress, postImageWrapperLayout, postTitle);
    }
    // getResourceName turns the int id into a readable name for the message. The
    // NullPointerException then carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
