/*
 * Binds a native-ad feed item whose root is a Google Mobile Ads NativeAdView. inflate creates the
 * tree, and bind resolves nine children by ID: texts, a MediaView, a profile image and a
 * ConstraintLayout Group. It also takes the root itself as feedItemAdMobNativeAdView. The class
 * only locates these views; it does not register any of them with the NativeAdView.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.minevex.her.R;

public final class ItemAdmobFeedAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * Each public field below is non-null after bind succeeds; the ad content they show is set
   * elsewhere.
   */
  @NonNull
  public final TextView feedItemAdMobAdvertisementNotice;

  @NonNull
  public final TextView feedItemAdMobCtaSeparator;

  @NonNull
  public final TextView feedItemAdMobCtaTextBand;

  @NonNull
  public final MediaView feedItemAdMobMediaView;

  /**
   * The same object as rootView, assigned by casting the root in bind.
   */
  @NonNull
  public final NativeAdView feedItemAdMobNativeAdView;

  @NonNull
  public final ImageView feedItemAdMobProfileImage;

  @NonNull
  public final TextView feedItemAdMobRemoveAdsCta;

  @NonNull
  public final TextView feedItemAdMobSubtext;

  @NonNull
  public final TextView feedItemAdMobTitle;

  /**
   * A ConstraintLayout Group, a helper that applies visibility and similar properties to the views
   * it references. It is required by ID like any child.
   */
  @NonNull
  public final Group feedItemAdRemoveLabelsGroup;

  /**
   * Private, so the only path to a binding is bind with every reference resolved.
   */
  private ItemAdmobFeedAdBinding(@NonNull NativeAdView rootView,
      @NonNull TextView feedItemAdMobAdvertisementNotice,
      @NonNull TextView feedItemAdMobCtaSeparator, @NonNull TextView feedItemAdMobCtaTextBand,
      @NonNull MediaView feedItemAdMobMediaView, @NonNull NativeAdView feedItemAdMobNativeAdView,
      @NonNull ImageView feedItemAdMobProfileImage, @NonNull TextView feedItemAdMobRemoveAdsCta,
      @NonNull TextView feedItemAdMobSubtext, @NonNull TextView feedItemAdMobTitle,
      @NonNull Group feedItemAdRemoveLabelsGroup) {
    this.rootView = rootView;
    this.feedItemAdMobAdvertisementNotice = feedItemAdMobAdvertisementNotice;
    this.feedItemAdMobCtaSeparator = feedItemAdMobCtaSeparator;
    this.feedItemAdMobCtaTextBand = feedItemAdMobCtaTextBand;
    this.feedItemAdMobMediaView = feedItemAdMobMediaView;
    this.feedItemAdMobNativeAdView = feedItemAdMobNativeAdView;
    this.feedItemAdMobProfileImage = feedItemAdMobProfileImage;
    this.feedItemAdMobRemoveAdsCta = feedItemAdMobRemoveAdsCta;
    this.feedItemAdMobSubtext = feedItemAdMobSubtext;
    this.feedItemAdMobTitle = feedItemAdMobTitle;
    this.feedItemAdRemoveLabelsGroup = feedItemAdRemoveLabelsGroup;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdmobFeedAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned NativeAdView is detached and lacks container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdmobFeedAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does, only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_admob_feed_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdmobFeedAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The searches follow field order. If feedItemAdMobTitle and the Group are both missing, the
    // error names feedItemAdMobTitle. A missing view stops the sequence, so later IDs are never
    // searched.
    missingId: {
      id = R.id.feedItemAdMobAdvertisementNotice;
      TextView feedItemAdMobAdvertisementNotice = ViewBindings.findChildViewById(rootView, id);
      if (feedItemAdMobAdvertisementNotice == null) {
        break missingId;
      }

      id = R.id.feedItemAdMobCtaSeparator;
      TextView feedItemAdMobCtaSeparator = ViewBindings.findChildViewById(rootView, id);
      if (feedItemAdMobCtaSeparator == null) {
        break missingId;
      }

      id = R.id.feedItemAdMobCtaTextBand;
      TextView feedItemAdMobCtaTextBand = ViewBindings.findChildViewById(rootView, id);
      if (feedItemAdMobCtaTextBand == null) {
        break missingId;
      }

      id = R.id.feedItemAdMobMediaView;
      MediaView feedItemAdMobMediaView = ViewBindings.findChildViewById(rootView, id);
      if (feedItemAdMobMediaView == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a NativeAdView throws
      // ClassCastException only after the first four children were found. The root itself is never
      // searched, because findChildViewById looks only at descendants.
      NativeAdView feedItemAdMobNativeAdView = (NativeAdView) rootView;

      id = R.id.feedItemAdMobProfileImage;
      ImageView feedItemAdMobProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (feedItemAdMobProfileImage == null) {
        break missingId;
      }

      id = R.id.feedItemAdMobRemoveAdsCta;
      TextView feedItemAdMobRemoveAdsCta = ViewBindings.findChildViewById(rootView, id);
      if (feedItemAdMobRemoveAdsCta == null) {
        break missingId;
      }

      id = R.id.feedItemAdMobSubtext;
      TextView feedItemAdMobSubtext = ViewBindings.findChildViewById(rootView, id);
      if (feedItemAdMobSubtext == null) {
        break missingId;
      }

      id = R.id.feedItemAdMobTitle;
      TextView feedItemAdMobTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedItemAdMobTitle == null) {
        break missingId;
      }

      id = R.id.feedItemAdRemoveLabelsGroup;
      Group feedItemAdRemoveLabelsGroup = ViewBindings.findChildViewById(rootView, id);
      if (feedItemAdRemoveLabelsGroup == null) {
        break missingId;
      }

      // Casts the root a second time for the private rootView; the earlier cast already guarantees
      // it succeeds.
      return new ItemAdmobFeedAdBinding((NativeAdView) rootView, feedItemAdMobAdvertisementNotice,
          feedItemAdMobCtaSeparator, feedItemAdMobCtaTextBand, feedItemAdMobMediaView,
          feedItemAdMobNativeAdView, feedItemAdMobProfileImage, feedItemAdMobRemoveAdsCta,
          feedItemAdMobSubtext, feedItemAdMobTitle, feedItemAdRemoveLabelsGroup);
    }
    // id is the last value stored before the break, which is the ID whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
