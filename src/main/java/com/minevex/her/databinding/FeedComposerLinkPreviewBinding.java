/*
 * Binds the feed_composer_link_preview layout, whose root is a LinkPreview, to typed fields for
 * its image and three text views. inflate creates the layout unattached, optionally adds it to the
 * parent, and passes the root to bind. bind casts the root first, then looks up four child ids and
 * throws a NullPointerException naming the first missing one. linkPreview and getRoot both return
 * the root itself.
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
import com.minevex.her.feed.v3.composer.LinkPreview;

public final class FeedComposerLinkPreviewBinding implements ViewBinding {
  @NonNull
  private final LinkPreview rootView;

  @NonNull
  public final LinkPreview linkPreview;

  @NonNull
  public final ImageView linkPreviewImage;

  @NonNull
  public final TextView linkPreviewSource;

  @NonNull
  public final TextView linkPreviewSubtitle;

  @NonNull
  public final TextView linkPreviewTitle;

  private FeedComposerLinkPreviewBinding(@NonNull LinkPreview rootView,
      @NonNull LinkPreview linkPreview, @NonNull ImageView linkPreviewImage,
      @NonNull TextView linkPreviewSource, @NonNull TextView linkPreviewSubtitle,
      @NonNull TextView linkPreviewTitle) {
    this.rootView = rootView;
    this.linkPreview = linkPreview;
    this.linkPreviewImage = linkPreviewImage;
    this.linkPreviewSource = linkPreviewSource;
    this.linkPreviewSubtitle = linkPreviewSubtitle;
    this.linkPreviewTitle = linkPreviewTitle;
  }

  @Override
  @NonNull
  public LinkPreview getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedComposerLinkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedComposerLinkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the LinkPreview root that bind casts; a non-null parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.feed_composer_link_preview, parent, false);
    // The parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedComposerLinkPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // even when every child is present.
      LinkPreview linkPreview = (LinkPreview) rootView;

      id = R.id.linkPreviewImage;
      ImageView linkPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (linkPreviewImage == null) {
        break missingId;
      }

      id = R.id.linkPreviewSource;
      TextView linkPreviewSource = ViewBindings.findChildViewById(rootView, id);
      if (linkPreviewSource == null) {
        break missingId;
      }

      id = R.id.linkPreviewSubtitle;
      TextView linkPreviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (linkPreviewSubtitle == null) {
        break missingId;
      }

      id = R.id.linkPreviewTitle;
      TextView linkPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkPreviewTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as linkPreview, because no id is looked up for
      // it.
      return new FeedComposerLinkPreviewBinding((LinkPreview) rootView, linkPreview,
          linkPreviewImage, linkPreviewSource, linkPreviewSubtitle, linkPreviewTitle);
    }
    // With only linkPreviewSource missing, the image lookup succeeds, the block is left with id
    // set to linkPreviewSource, and the message ends with "id/linkPreviewSource".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
