/*
 * Binds the feed_applovin_item layout, whose root is a ConstraintLayout, to typed fields for its
 * constraint group, text labels, CTA button, media frame and profile image. inflate builds the
 * layout unattached, optionally adds it to a parent, and passes the new root to bind. bind
 * resolves nine child ids in a fixed order and throws a NullPointerException naming the first one
 * it cannot find. The root fills two fields, so feedItemApplovinNativeAdView and getRoot return
 * the same object.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class FeedApplovinItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so changing its visibility affects the views it references rather
   * than acting as their container.
   */
  @NonNull
  public final Group feedItemAdRemoveLabelsGroup;

  @NonNull
  public final TextView feedItemApplovinAdvertisementNotice;

  @NonNull
  public final Button feedItemApplovinCta;

  @NonNull
  public final FrameLayout feedItemApplovinMediaLayout;

  /**
   * Same object as rootView; it is not looked up by id, so the layout needs no separate child for
   * it.
   */
  @NonNull
  public final ConstraintLayout feedItemApplovinNativeAdView;

  @NonNull
  public final ImageView feedItemApplovinProfileImage;

  @NonNull
  public final TextView feedItemApplovinRemoveAdsCta;

  @NonNull
  public final TextView feedItemApplovinSubtext;

  @NonNull
  public final TextView feedItemApplovinTitle;

  @NonNull
  public final TextView feedItemAppplovinCtaSeparator;

  private FeedApplovinItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group feedItemAdRemoveLabelsGroup,
      @NonNull TextView feedItemApplovinAdvertisementNotice, @NonNull Button feedItemApplovinCta,
      @NonNull FrameLayout feedItemApplovinMediaLayout,
      @NonNull ConstraintLayout feedItemApplovinNativeAdView,
      @NonNull ImageView feedItemApplovinProfileImage,
      @NonNull TextView feedItemApplovinRemoveAdsCta, @NonNull TextView feedItemApplovinSubtext,
      @NonNull TextView feedItemApplovinTitle, @NonNull TextView feedItemAppplovinCtaSeparator) {
    this.rootView = rootView;
    this.feedItemAdRemoveLabelsGroup = feedItemAdRemoveLabelsGroup;
    this.feedItemApplovinAdvertisementNotice = feedItemApplovinAdvertisementNotice;
    this.feedItemApplovinCta = feedItemApplovinCta;
    this.feedItemApplovinMediaLayout = feedItemApplovinMediaLayout;
    this.feedItemApplovinNativeAdView = feedItemApplovinNativeAdView;
    this.feedItemApplovinProfileImage = feedItemApplovinProfileImage;
    this.feedItemApplovinRemoveAdsCta = feedItemApplovinRemoveAdsCta;
    this.feedItemApplovinSubtext = feedItemApplovinSubtext;
    this.feedItemApplovinTitle = feedItemApplovinTitle;
    this.feedItemAppplovinCtaSeparator = feedItemAppplovinCtaSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedApplovinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedApplovinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root for bind; a parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.feed_applovin_item, parent, false);
    // A true attachToParent with a null parent fails inside addView, so callers that attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedApplovinItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the lookup that failed, and the throw after it uses
    // that id, so the reported view is the first absent one in this order.
    missingId: {
      id = R.id.feedItemAdRemoveLabelsGroup;
      Group feedItemAdRemoveLabelsGroup = ViewBindings.findChildViewById(rootView, id);
      if (feedItemAdRemoveLabelsGroup == null) {
        break missingId;
      }

      id = R.id.feedItemApplovinAdvertisementNotice;
      TextView feedItemApplovinAdvertisementNotice = ViewBindings.findChildViewById(rootView, id);
      if (feedItemApplovinAdvertisementNotice == null) {
        break missingId;
      }

      id = R.id.feedItemApplovinCta;
      Button feedItemApplovinCta = ViewBindings.findChildViewById(rootView, id);
      if (feedItemApplovinCta == null) {
        break missingId;
      }

      id = R.id.feedItemApplovinMediaLayout;
      FrameLayout feedItemApplovinMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedItemApplovinMediaLayout == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is cast directly; a root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining five lookups run.
      ConstraintLayout feedItemApplovinNativeAdView = (ConstraintLayout) rootView;

      id = R.id.feedItemApplovinProfileImage;
      ImageView feedItemApplovinProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (feedItemApplovinProfileImage == null) {
        break missingId;
      }

      id = R.id.feedItemApplovinRemoveAdsCta;
      TextView feedItemApplovinRemoveAdsCta = ViewBindings.findChildViewById(rootView, id);
      if (feedItemApplovinRemoveAdsCta == null) {
        break missingId;
      }

      id = R.id.feedItemApplovinSubtext;
      TextView feedItemApplovinSubtext = ViewBindings.findChildViewById(rootView, id);
      if (feedItemApplovinSubtext == null) {
        break missingId;
      }

      id = R.id.feedItemApplovinTitle;
      TextView feedItemApplovinTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedItemApplovinTitle == null) {
        break missingId;
      }

      id = R.id.feedItemAppplovinCtaSeparator;
      TextView feedItemAppplovinCtaSeparator = ViewBindings.findChildViewById(rootView, id);
      if (feedItemAppplovinCtaSeparator == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, which cannot fail because the same
      // cast already passed above.
      return new FeedApplovinItemBinding((ConstraintLayout) rootView, feedItemAdRemoveLabelsGroup,
          feedItemApplovinAdvertisementNotice, feedItemApplovinCta, feedItemApplovinMediaLayout,
          feedItemApplovinNativeAdView, feedItemApplovinProfileImage,
          feedItemApplovinRemoveAdsCta, feedItemApplovinSubtext, feedItemApplovinTitle,
          feedItemAppplovinCtaSeparator);
    }
    // For example, if only the separator is missing, every earlier lookup succeeds and the message
    // ends with "id/feedItemAppplovinCtaSeparator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
