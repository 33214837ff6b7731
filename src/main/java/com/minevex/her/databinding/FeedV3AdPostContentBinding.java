/*
 * Binds the feed_v3_ad_post_content layout, whose root is a FeedAdItemContentView, to typed fields
 * for its cover image and progress bar, CTA views, title and text, player view, WebView and video
 * wrapper. inflate builds the layout unattached, adds it to a parent on request, and hands the
 * root to bind. bind looks up ten child ids in a fixed order. It either returns an instance with
 * every field set or throws a NullPointerException naming the first id not found.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.minevex.her.R;
import com.minevex.her.feed.v3.ads.FeedAdItemContentView;
import com.minevex.her.gallery.GalleryTargetImageView;

public final class FeedV3AdPostContentBinding implements ViewBinding {
  @NonNull
  private final FeedAdItemContentView rootView;

  @NonNull
  public final GalleryTargetImageView adCoverImageView;

  @NonNull
  public final ProgressBar adCoverLoadingProgress;

  @NonNull
  public final FrameLayout adCoverWrapperLayout;

  @NonNull
  public final TextView adCtaText;

  @NonNull
  public final LinearLayout adCtaWrapperView;

  @NonNull
  public final TextView adText;

  @NonNull
  public final TextView adTitle;

  /**
   * Same object as rootView and getRoot; bind takes it from the root cast rather than an id
   * lookup.
   */
  @NonNull
  public final FeedAdItemContentView feedAdItemContentView;

  @NonNull
  public final PlayerView playerView1;

  @NonNull
  public final WebView trackerView;

  @NonNull
  public final FrameLayout videoAdWrapper;

  private FeedV3AdPostContentBinding(@NonNull FeedAdItemContentView rootView,
      @NonNull GalleryTargetImageView adCoverImageView, @NonNull ProgressBar adCoverLoadingProgress,
      @NonNull FrameLayout adCoverWrapperLayout, @NonNull TextView adCtaText,
      @NonNull LinearLayout adCtaWrapperView, @NonNull TextView adText, @NonNull TextView adTitle,
      @NonNull FeedAdItemContentView feedAdItemContentView, @NonNull PlayerView playerView1,
      @NonNull WebView trackerView, @NonNull FrameLayout videoAdWrapper) {
    this.rootView = rootView;
    this.adCoverImageView = adCoverImageView;
    this.adCoverLoadingProgress = adCoverLoadingProgress;
    this.adCoverWrapperLayout = adCoverWrapperLayout;
    this.adCtaText = adCtaText;
    this.adCtaWrapperView = adCtaWrapperView;
    this.adText = adText;
    this.adTitle = adTitle;
    this.feedAdItemContentView = feedAdItemContentView;
    this.playerView1 = playerView1;
    this.trackerView = trackerView;
    this.videoAdWrapper = videoAdWrapper;
  }

  @Override
  @NonNull
  public FeedAdItemContentView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3AdPostContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3AdPostContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root rather than the parent; a parent, when
    // present, only supplies layout params.
    View root = inflater.inflate(R.layout.feed_v3_ad_post_content, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3AdPostContentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so on a break the throw below names exactly the
    // view that was absent, and later ids are never tried.
    missingId: {
      id = R.id.adCoverImageView;
      GalleryTargetImageView adCoverImageView = ViewBindings.findChildViewById(rootView, id);
      if (adCoverImageView == null) {
        break missingId;
      }

      id = R.id.adCoverLoadingProgress;
      ProgressBar adCoverLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (adCoverLoadingProgress == null) {
        break missingId;
      }

      id = R.id.adCoverWrapperLayout;
      FrameLayout adCoverWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (adCoverWrapperLayout == null) {
        break missingId;
      }

      id = R.id.adCtaText;
      TextView adCtaText = ViewBindings.findChildViewById(rootView, id);
      if (adCtaText == null) {
        break missingId;
      }

      id = R.id.adCtaWrapperView;
      LinearLayout adCtaWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (adCtaWrapperView == null) {
        break missingId;
      }

      id = R.id.adText;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      // The root cast sits between the adTitle and playerView1 lookups, so a wrongly typed root is
      // reported only once the first seven children are found, and before the last three are
      // tried.
      FeedAdItemContentView feedAdItemContentView = (FeedAdItemContentView) rootView;

      id = R.id.playerView1;
      PlayerView playerView1 = ViewBindings.findChildViewById(rootView, id);
      if (playerView1 == null) {
        break missingId;
      }

      id = R.id.trackerView;
      WebView trackerView = ViewBindings.findChildViewById(rootView, id);
      if (trackerView == null) {
        break missingId;
      }

      id = R.id.videoAdWrapper;
      FrameLayout videoAdWrapper = ViewBindings.findChildViewById(rootView, id);
      if (videoAdWrapper == null) {
        break missingId;
      }

      // Casting rootView again cannot fail, as the same cast already succeeded above.
      return new FeedV3AdPostContentBinding((FeedAdItemContentView) rootView, adCoverImageView,
          adCoverLoadingProgress, adCoverWrapperLayout, adCtaText, adCtaWrapperView, adText,
          adTitle, feedAdItemContentView, playerView1, trackerView, videoAdWrapper);
    }
    // For example, a layout lacking trackerView passes the first eight lookups, including
    // playerView1, and fails with a message ending in "id/trackerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
