/*
 * Binds the native ad card layout: a card root holding a native ad container, media and custom
 * image views, text, call-to-action controls, mute and play buttons, a shimmer placeholder and top
 * and bottom blur overlays. Both inflate overloads build the view tree unattached and hand it to
 * bind. bind resolves twenty children by id in a fixed order and stops at the first one missing.
 * The outer card field is the root itself rather than a child. The holder is immutable, so adding
 * a required view means adding a field, a constructor parameter and a lookup.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.minevex.coreui.imageview.AspectRatioImageView;
import com.minevex.her.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ItemMeetAdmobWithBlurAdBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as meetAdOuterCardView, so both fields hold the same card.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView adMuteButton;

  @NonNull
  public final ImageView adPlayButton;

  @NonNull
  public final ImageView meetAdAttributionIcon;

  @NonNull
  public final Button meetAdCtaButton;

  @NonNull
  public final TextView meetAdCtaPill;

  @NonNull
  public final ImageView meetAdCustomGradient;

  /**
   * Typed as the project's AspectRatioImageView, so the view carrying this id must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AspectRatioImageView meetAdCustomImageView;

  @NonNull
  public final ImageView meetAdIconImage;

  @NonNull
  public final MediaView meetAdMediaView;

  @NonNull
  public final ConstraintLayout meetAdNativeAdConstraintLayout;

  @NonNull
  public final NativeAdView meetAdNativeAdView;

  @NonNull
  public final CardView meetAdOuterCardView;

  @NonNull
  public final TextView meetAdRemoveAdsButton;

  @NonNull
  public final ShimmerLayout meetAdShimmerView;

  @NonNull
  public final TextView meetAdTextBody;

  @NonNull
  public final TextView meetAdTitle;

  /**
   * The blur image and its frame are bound separately for top and bottom, giving four fields, each
   * looked up on its own.
   */
  @NonNull
  public final ImageView meetAdmobAdBottomBlurImage;

  @NonNull
  public final FrameLayout meetAdmobAdBottomBlurLayout;

  @NonNull
  public final ImageView meetAdmobAdTopBlurImage;

  @NonNull
  public final FrameLayout meetAdmobAdTopBlurLayout;

  @NonNull
  public final Space meetApplovinAdTitleDivider;

  /**
   * Private, so instances come only from bind, which checks every looked-up view for null first.
   * Parameter order must match the call at the end of bind; many neighbouring parameters share a
   * type such as ImageView or TextView, so swapped arguments would still compile.
   */
  private ItemMeetAdmobWithBlurAdBinding(@NonNull CardView rootView,
      @NonNull ImageView adMuteButton, @NonNull ImageView adPlayButton,
      @NonNull ImageView meetAdAttributionIcon, @NonNull Button meetAdCtaButton,
      @NonNull TextView meetAdCtaPill, @NonNull ImageView meetAdCustomGradient,
      @NonNull AspectRatioImageView meetAdCustomImageView, @NonNull ImageView meetAdIconImage,
      @NonNull MediaView meetAdMediaView,
      @NonNull ConstraintLayout meetAdNativeAdConstraintLayout,
      @NonNull NativeAdView meetAdNativeAdView, @NonNull CardView meetAdOuterCardView,
      @NonNull TextView meetAdRemoveAdsButton, @NonNull ShimmerLayout meetAdShimmerView,
      @NonNull TextView meetAdTextBody, @NonNull TextView meetAdTitle,
      @NonNull ImageView meetAdmobAdBottomBlurImage,
      @NonNull FrameLayout meetAdmobAdBottomBlurLayout, @NonNull ImageView meetAdmobAdTopBlurImage,
      @NonNull FrameLayout meetAdmobAdTopBlurLayout, @NonNull Space meetApplovinAdTitleDivider) {
    this.rootView = rootView;
    this.adMuteButton = adMuteButton;
    this.adPlayButton = adPlayButton;
    this.meetAdAttributionIcon = meetAdAttributionIcon;
    this.meetAdCtaButton = meetAdCtaButton;
    this.meetAdCtaPill = meetAdCtaPill;
    this.meetAdCustomGradient = meetAdCustomGradient;
    this.meetAdCustomImageView = meetAdCustomImageView;
    this.meetAdIconImage = meetAdIconImage;
    this.meetAdMediaView = meetAdMediaView;
    this.meetAdNativeAdConstraintLayout = meetAdNativeAdConstraintLayout;
    this.meetAdNativeAdView = meetAdNativeAdView;
    this.meetAdOuterCardView = meetAdOuterCardView;
    this.meetAdRemoveAdsButton = meetAdRemoveAdsButton;
    this.meetAdShimmerView = meetAdShimmerView;
    this.meetAdTextBody = meetAdTextBody;
    this.meetAdTitle = meetAdTitle;
    this.meetAdmobAdBottomBlurImage = meetAdmobAdBottomBlurImage;
    this.meetAdmobAdBottomBlurLayout = meetAdmobAdBottomBlurLayout;
    this.meetAdmobAdTopBlurImage = meetAdmobAdTopBlurImage;
    this.meetAdmobAdTopBlurLayout = meetAdmobAdTopBlurLayout;
    this.meetApplovinAdTitleDivider = meetApplovinAdTitleDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetAdmobWithBlurAdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetAdmobWithBlurAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens on the next lines, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_meet_admob_with_blur_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetAdmobWithBlurAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records the id before looking it up, so when a lookup returns null the break
      // leaves id naming exactly that view. For example, if adPlayButton is missing, the message
      // names its id and none of the later ids are checked.
      id = R.id.adMuteButton;
      ImageView adMuteButton = ViewBindings.findChildViewById(rootView, id);
      if (adMuteButton == null) {
        break missingId;
      }

      id = R.id.adPlayButton;
      ImageView adPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (adPlayButton == null) {
        break missingId;
      }

      id = R.id.meetAdAttributionIcon;
      ImageView meetAdAttributionIcon = ViewBindings.findChildViewById(rootView, id);
      if (meetAdAttributionIcon == null) {
        break missingId;
      }

      id = R.id.meetAdCtaButton;
      Button meetAdCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (meetAdCtaButton == null) {
        break missingId;
      }

      id = R.id.meetAdCtaPill;
      TextView meetAdCtaPill = ViewBindings.findChildViewById(rootView, id);
      if (meetAdCtaPill == null) {
        break missingId;
      }

      id = R.id.meetAdCustomGradient;
      ImageView meetAdCustomGradient = ViewBindings.findChildViewById(rootView, id);
      if (meetAdCustomGradient == null) {
        break missingId;
      }

      id = R.id.meetAdCustomImageView;
      AspectRatioImageView meetAdCustomImageView = ViewBindings.findChildViewById(rootView, id);
      if (meetAdCustomImageView == null) {
        break missingId;
      }

      id = R.id.meetAdIconImage;
      ImageView meetAdIconImage = ViewBindings.findChildViewById(rootView, id);
      if (meetAdIconImage == null) {
        break missingId;
      }

      id = R.id.meetAdMediaView;
      MediaView meetAdMediaView = ViewBindings.findChildViewById(rootView, id);
      if (meetAdMediaView == null) {
        break missingId;
      }

      // The ConstraintLayout and the NativeAdView are looked up like any other child; neither is
      // treated as the root.
      id = R.id.meetAdNativeAdConstraintLayout;
      ConstraintLayout meetAdNativeAdConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetAdNativeAdConstraintLayout == null) {
        break missingId;
      }

      id = R.id.meetAdNativeAdView;
      NativeAdView meetAdNativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (meetAdNativeAdView == null) {
        break missingId;
      }

      // The outer card is the root itself, cast instead of looked up; a non-card root throws
      // ClassCastException here, after the first eleven lookups have already passed.
      CardView meetAdOuterCardView = (CardView) rootView;

      id = R.id.meetAdRemoveAdsButton;
      TextView meetAdRemoveAdsButton = ViewBindings.findChildViewById(rootView, id);
      if (meetAdRemoveAdsButton == null) {
        break missingId;
      }

      id = R.id.meetAdShimmerView;
      ShimmerLayout meetAdShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (meetAdShimmerView == null) {
        break missingId;
      }

      id = R.id.meetAdTextBody;
      TextView meetAdTextBody = ViewBindings.findChildViewById(rootView, id);
      if (meetAdTextBody == null) {
        break missingId;
      }

      id = R.id.meetAdTitle;
      TextView meetAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetAdTitle == null) {
        break missingId;
      }

      id = R.id.meetAdmobAdBottomBlurImage;
      ImageView meetAdmobAdBottomBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (meetAdmobAdBottomBlurImage == null) {
        break missingId;
      }

      id = R.id.meetAdmobAdBottomBlurLayout;
      FrameLayout meetAdmobAdBottomBlurLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetAdmobAdBottomBlurLayout == null) {
        break missingId;
      }

      id = R.id.meetAdmobAdTopBlurImage;
      ImageView meetAdmobAdTopBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (meetAdmobAdTopBlurImage == null) {
        break missingId;
      }

      id = R.id.meetAdmobAdTopBlurLayout;
      FrameLayout meetAdmobAdTopBlurLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetAdmobAdTopBlurLayout == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all twenty children exist, so the constructor
      // below receives no nulls.
      id = R.id.meetApplovinAdTitleDivider;
      Space meetApplovinAdTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (meetApplovinAdTitleDivider == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameters, with meetAdOuterCardView placed
      // between meetAdNativeAdView and meetAdRemoveAdsButton, matching where its cast sits among
      // the lookups.
      return new ItemMeetAdmobWithBlurAdBinding((CardView) rootView, adMuteButton, adPlayButton,
          meetAdAttributionIcon, meetAdCtaButton, meetAdCtaPill, meetAdCustomGradient,
          meetAdCustomImageView, meetAdIconImage, meetAdMediaView, meetAdNativeAdConstraintLayout,
          meetAdNativeAdView, meetAdOuterCardView, meetAdRemoveAdsButton, meetAdShimmerView,
          meetAdTextBody, meetAdTitle, meetAdmobAdBottomBlurImage, meetAdmobAdBottomBlurLayout,
          meetAdmobAdTopBlurImage, meetAdmobAdTopBlurLayout, meetApplovinAdTitleDivider);
    }
    // getResourceName renders the id as package:type/entry, so the message ends with a name such
    // as id/meetAdTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partial binding, so a caller gets
    // either a binding with every field set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
