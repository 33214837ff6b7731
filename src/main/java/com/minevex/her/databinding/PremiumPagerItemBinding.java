/*
 * Binds a feature page layout whose root is a PremiumFeatureItemView containing a description
 * TextView, an ImageView and a title TextView. inflate and bind follow the same sequence as the
 * other bindings. They inflate the layout, optionally add it to the parent, then resolve each
 * child by id before building the immutable holder.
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
import com.minevex.her.premium.PremiumFeatureItemView;

public final class PremiumPagerItemBinding implements ViewBinding {
  @NonNull
  private final PremiumFeatureItemView rootView;

  @NonNull
  public final TextView premiumFeatureDescription;

  @NonNull
  public final ImageView premiumFeatureImage;

  @NonNull
  public final TextView premiumFeatureTitle;

  private PremiumPagerItemBinding(@NonNull PremiumFeatureItemView rootView,
      @NonNull TextView premiumFeatureDescription, @NonNull ImageView premiumFeatureImage,
      @NonNull TextView premiumFeatureTitle) {
    this.rootView = rootView;
    this.premiumFeatureDescription = premiumFeatureDescription;
    this.premiumFeatureImage = premiumFeatureImage;
    this.premiumFeatureTitle = premiumFeatureTitle;
  }

  @Override
  @NonNull
  public PremiumFeatureItemView getRoot() {
    // Returns the root typed as PremiumFeatureItemView rather than View, so callers need no cast
    // to use that type's own methods.
    return rootView;
  }

  @NonNull
  public static PremiumPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.premium_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumPagerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run description, image, title. The first null stops the block and leaves id pointing
    // at that view, which the throw then names.
    missingId: {
      id = R.id.premiumFeatureDescription;
      TextView premiumFeatureDescription = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeatureDescription == null) {
        break missingId;
      }

      id = R.id.premiumFeatureImage;
      ImageView premiumFeatureImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeatureImage == null) {
        break missingId;
      }

      id = R.id.premiumFeatureTitle;
      TextView premiumFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeatureTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a PremiumFeatureItemView or a
      // subclass. Otherwise a ClassCastException occurs even when all three children exist.
      return new PremiumPagerItemBinding((PremiumFeatureItemView) rootView,
          premiumFeatureDescription, premiumFeatureImage, premiumFeatureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
