/*
 * Holds typed references to the seven required child views of the fan_native_ad_layout layout,
 * whose root must be a ConstraintLayout. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent only on request, and hand the new root to bind. bind looks up
 * each id in turn and either builds a fully populated instance or throws a NullPointerException
 * naming the first id it could not find. A root of any other type fails the cast with a
 * ClassCastException.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.MediaView;
import com.minevex.her.R;

public final class FanNativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout fanNativeAdChoicesRelativeLayout;

  @NonNull
  public final TextView fanNativeAdCta;

  @NonNull
  public final MediaView fanNativeAdIconImage;

  @NonNull
  public final MediaView fanNativeAdMainImage;

  @NonNull
  public final TextView fanNativeAdSponsored;

  @NonNull
  public final TextView fanNativeAdText;

  @NonNull
  public final TextView fanNativeAdTitle;

  private FanNativeAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout fanNativeAdChoicesRelativeLayout, @NonNull TextView fanNativeAdCta,
      @NonNull MediaView fanNativeAdIconImage, @NonNull MediaView fanNativeAdMainImage,
      @NonNull TextView fanNativeAdSponsored, @NonNull TextView fanNativeAdText,
      @NonNull TextView fanNativeAdTitle) {
    this.rootView = rootView;
    this.fanNativeAdChoicesRelativeLayout = fanNativeAdChoicesRelativeLayout;
    this.fanNativeAdCta = fanNativeAdCta;
    this.fanNativeAdIconImage = fanNativeAdIconImage;
    this.fanNativeAdMainImage = fanNativeAdMainImage;
    this.fanNativeAdSponsored = fanNativeAdSponsored;
    this.fanNativeAdText = fanNativeAdText;
    this.fanNativeAdTitle = fanNativeAdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and the caller must
   * attach it itself.
   */
  @NonNull
  public static FanNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fan_native_ad_layout, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanNativeAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and id keeps the last one tried, so if both the title and
    // the CTA are missing, only fan_native_ad_cta is reported.
    missingId: {
      id = R.id.fan_native_ad_choices_relative_layout;
      RelativeLayout fanNativeAdChoicesRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fanNativeAdChoicesRelativeLayout == null) {
        break missingId;
      }

      id = R.id.fan_native_ad_cta;
      TextView fanNativeAdCta = ViewBindings.findChildViewById(rootView, id);
      if (fanNativeAdCta == null) {
        break missingId;
      }

      id = R.id.fan_native_ad_icon_image;
      MediaView fanNativeAdIconImage = ViewBindings.findChildViewById(rootView, id);
      if (fanNativeAdIconImage == null) {
        break missingId;
      }

      id = R.id.fan_native_ad_main_image;
      MediaView fanNativeAdMainImage = ViewBindings.findChildViewById(rootView, id);
      if (fanNativeAdMainImage == null) {
        break missingId;
      }

      id = R.id.fan_native_ad_sponsored;
      TextView fanNativeAdSponsored = ViewBindings.findChildViewById(rootView, id);
      if (fanNativeAdSponsored == null) {
        break missingId;
      }

      id = R.id.fan_native_ad_text;
      TextView fanNativeAdText = ViewBindings.findChildViewById(rootView, id);
      if (fanNativeAdText == null) {
        break missingId;
      }

      id = R.id.fan_native_ad_title;
      TextView fanNativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (fanNativeAdTitle == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new FanNativeAdLayoutBinding((ConstraintLayout) rootView,
          fanNativeAdChoicesRelativeLayout, fanNativeAdCta, fanNativeAdIconImage,
          fanNativeAdMainImage, fanNativeAdSponsored, fanNativeAdText, fanNativeAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
