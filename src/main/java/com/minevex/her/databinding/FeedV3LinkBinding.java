/*
 * Wraps the views of the feed_v3_link layout in typed fields. inflate creates the view tree and
 * passes its root to bind, or a caller calls bind on a tree it already holds. bind looks up each
 * required child by id and casts the root to LinkView. It throws on the first child it cannot
 * find, so a returned binding has every field set.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.feed.v3.posts.LinkView;

public final class FeedV3LinkBinding implements ViewBinding {
  @NonNull
  private final LinkView rootView;

  @NonNull
  public final ImageView linkImageView;

  @NonNull
  public final TextView linkSource;

  @NonNull
  public final TextView linkSubtitle;

  @NonNull
  public final TextView linkTitle;

  /**
   * This is the same object as rootView, exposed under the layout's own id.
   */
  @NonNull
  public final LinkView linkView;

  private FeedV3LinkBinding(@NonNull LinkView rootView, @NonNull ImageView linkImageView,
      @NonNull TextView linkSource, @NonNull TextView linkSubtitle, @NonNull TextView linkTitle,
      @NonNull LinkView linkView) {
    this.rootView = rootView;
    this.linkImageView = linkImageView;
    this.linkSource = linkSource;
    this.linkSubtitle = linkSubtitle;
    this.linkTitle = linkTitle;
    this.linkView = linkView;
  }

  @Override
  @NonNull
  public LinkView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3LinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3LinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed attachToRoot false even when the view will be attached, so it returns
    // the new root rather than the parent while parent still supplies layout parameters. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.feed_v3_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3LinkBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break reports only the first missing child. For
    // example, a layout without linkSubtitle finds linkImageView and linkSource, then fails naming
    // linkSubtitle.
    missingId: {
      id = R.id.linkImageView;
      ImageView linkImageView = ViewBindings.findChildViewById(rootView, id);
      if (linkImageView == null) {
        break missingId;
      }

      id = R.id.linkSource;
      TextView linkSource = ViewBindings.findChildViewById(rootView, id);
      if (linkSource == null) {
        break missingId;
      }

      id = R.id.linkSubtitle;
      TextView linkSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (linkSubtitle == null) {
        break missingId;
      }

      id = R.id.linkTitle;
      TextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only beneath
      // rootView. A root of another type throws ClassCastException here, not the missing-view
      // error.
      LinkView linkView = (LinkView) rootView;

      return new FeedV3LinkBinding((LinkView) rootView, linkImageView, linkSource, linkSubtitle,
          linkTitle, linkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
