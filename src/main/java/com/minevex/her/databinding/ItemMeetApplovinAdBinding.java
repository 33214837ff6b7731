/*
 * Binds the views of the item_meet_applovin_ad layout, whose root is a CardView, to typed final
 * fields so callers can reach each child without repeated id searches. Callers get an instance
 * either from inflate, which builds a fresh view tree from the layout and hands it to bind, or
 * from bind directly on a tree that already exists. bind resolves every child id in a fixed order
 * and either builds the binding with all of them or throws on the first one it cannot find, so an
 * instance never holds a partly filled set of views.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Holds the root CardView and thirteen descendant views; every reference is fixed at construction
 * and the class keeps no other state.
 */
public final class ItemMeetApplovinAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView meetAdAttributionIcon;

  @NonNull
  public final ImageView meetApplovinAdBottomBlurImage;

  @NonNull
  public final FrameLayout meetApplovinAdBottomBlurLayout;

  @NonNull
  public final Button meetApplovinAdCtaButton;

  @NonNull
  public final ImageView meetApplovinAdIconImage;

  @NonNull
  public final FrameLayout meetApplovinAdMediaView;

  @NonNull
  public final TextView meetApplovinAdRemoveAdsButton;

  /**
   * Typed as the io.supercharge ShimmerLayout widget, so the view under this id must be of that
   * class or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ShimmerLayout meetApplovinAdShimmerView;

  @NonNull
  public final TextView meetApplovinAdTextBody;

  @NonNull
  public final TextView meetApplovinAdTitle;

  @NonNull
  public final Space meetApplovinAdTitleDivider;

  @NonNull
  public final ImageView meetApplovinAdTopBlurImage;

  @NonNull
  public final FrameLayout meetApplovinAdTopBlurLayout;

  private ItemMeetApplovinAdBinding(@NonNull CardView rootView,
      @NonNull ImageView meetAdAttributionIcon, @NonNull ImageView meetApplovinAdBottomBlurImage,
      @NonNull FrameLayout meetApplovinAdBottomBlurLayout, @NonNull Button meetApplovinAdCtaButton,
      @NonNull ImageView meetApplovinAdIconImage, @NonNull FrameLayout meetApplovinAdMediaView,
      @NonNull TextView meetApplovinAdRemoveAdsButton,
      @NonNull ShimmerLayout meetApplovinAdShimmerView, @NonNull TextView meetApplovinAdTextBody,
      @NonNull TextView meetApplovinAdTitle, @NonNull Space meetApplovinAdTitleDivider,
      @NonNull ImageView meetApplovinAdTopBlurImage,
      @NonNull FrameLayout meetApplovinAdTopBlurLayout) {
    this.rootView = rootView;
    this.meetAdAttributionIcon = meetAdAttributionIcon;
    this.meetApplovinAdBottomBlurImage = meetApplovinAdBottomBlurImage;
    this.meetApplovinAdBottomBlurLayout = meetApplovinAdBottomBlurLayout;
    this.meetApplovinAdCtaButton = meetApplovinAdCtaButton;
    this.meetApplovinAdIconImage = meetApplovinAdIconImage;
    this.meetApplovinAdMediaView = meetApplovinAdMediaView;
    this.meetApplovinAdRemoveAdsButton = meetApplovinAdRemoveAdsButton;
    this.meetApplovinAdShimmerView = meetApplovinAdShimmerView;
    this.meetApplovinAdTextBody = meetApplovinAdTextBody;
    this.meetApplovinAdTitle = meetApplovinAdTitle;
    this.meetApplovinAdTitleDivider = meetApplovinAdTitleDivider;
    this.meetApplovinAdTopBlurImage = meetApplovinAdTopBlurImage;
    this.meetApplovinAdTopBlurLayout = meetApplovinAdTopBlurLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the inflated root are not turned into layout params,
   * so whatever container adds the root later supplies its own.
   */
  @NonNull
  public static ItemMeetApplovinAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetApplovinAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only shapes layout params and the
    // returned root is the inflated CardView rather than the parent; attaching is done by hand
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_meet_applovin_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetApplovinAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives one exit for failure: each null lookup breaks out to the throw
    // below, while success returns from inside, so the code after the block runs only when a view
    // is missing.
    missingId: {
      id = R.id.meetAdAttributionIcon;
      ImageView meetAdAttributionIcon = ViewBindings.findChildViewById(rootView, id);
      if (meetAdAttributionIcon == null) {
        break missingId;
      }

      id = R.id.meetApplovinAdBottomBlurImage;
      ImageView meetApplovinAdBottomBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (meetApplovinAdBottomBlurImage == null) {
        break missingId;
      }

      id = R.id.meetApplovinAdBottomBlurLayout;
      FrameLayout meetApplovinAdBottomBlurLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetApplovinAdBottomBlurLayout == null) {
        break missingId;
      }

      id = R.id.meetApplovinAdCtaButton;
      Button meetApplovinAdCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (meetApplovinAdCtaButton == null) {
        break missingId;
      }

      id = R.id.meetApplovinAdIconImage;
      ImageView meetApplovinAdIconImage = ViewBindings.findChildViewById(rootView, id);
      if (meetApplovinAdIconImage == null) {
        break missingId;
      }

      id = R.id.meetApplovinAdMediaView;
      FrameLayout meetApplovinAdMediaView = ViewBindings.findChildViewById(rootView, id);
      if (meetApplovinAdMediaView == null) {
        break missingId;
      }

      id = R.id.meetApplovinAdRemoveAdsButton;
      TextView meetApplovinAdRemoveAdsButton = ViewBindings.findChildViewById(rootView, id);
      if (meetApplovinAdRemoveAdsButton == null) {
        break missingId;
      }

      id = R.id.meetApplovinAdShimmerView;
      ShimmerLayout meetApplovinAdShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (meetApplovinAdShimmerView == null) {
        break missingId;
      }

      id = R.id.meetApplovinAdTextBody;
      TextView meetApplovinAdTextBody = ViewBindings.findChildViewById(rootView, id);
      if (meetApplovinAdTextBody == null) {
        break missingId;
      }

      // Lookups stop at the first null, so if both the title and the divider were absent the error
      // would name only the title's id.
      id = R.id.meetApplovinAdTitle;
      TextView meetApplovinAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetApplovinAdTitle == null) {
        break missingId;
      }

      id = R.id.meetApplovinAdTitleDivider;
      Space meetApplovinAdTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (meetApplovinAdTitleDivider == null) {
        break missingId;
      }

      id = R.id.meetApplovinAdTopBlurImage;
      ImageView meetApplovinAdTopBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (meetApplovinAdTopBlurImage == null) {
        break missingId;
      }

      id = R.id.meetApplovinAdTopBlurLayout;
      FrameLayout meetApplovinAdTopBlurLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetApplovinAdTopBlurLayout == null) {
        break missingId;
      }

      // The root is cast to CardView only after every lookup has succeeded, so a root of another
      // type throws ClassCastException here instead of the missing-view error.
      return new ItemMeetApplovinAdBinding((CardView) rootView, meetAdAttributionIcon,
          meetApplovinAdBottomBlurImage, meetApplovinAdBottomBlurLayout, meetApplovinAdCtaButton,
          meetApplovinAdIconImage, meetApplovinAdMediaView, meetApplovinAdRemoveAdsButton,
          meetApplovinAdShimmerView, meetApplovinAdTextBody, meetApplovinAdTitle,
          meetApplovinAdTitleDivider, meetApplovinAdTopBlurImage, meetApplovinAdTopBlurLayout);
    }
    // id still holds the id whose lookup just failed, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
