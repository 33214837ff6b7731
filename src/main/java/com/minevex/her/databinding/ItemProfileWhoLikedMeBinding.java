/*
 * Holds typed references to the ten child views of the item_profile_who_liked_me layout, whose
 * root is a WhoLikedMeViewProfileItem. Both inflate overloads inflate the layout without attaching
 * it, add it to the parent only when asked, and then pass the root to bind. bind looks up each
 * child by id in a fixed order and builds the object only when every lookup succeeds. The first id
 * that is not found ends the lookups and is reported by resource name in a NullPointerException,
 * so dropping one of these ids from the layout fails at bind time and not at first use.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.wholikedme.WhoLikedMeViewProfileItem;

public final class ItemProfileWhoLikedMeBinding implements ViewBinding {
  /**
   * Returned by getRoot and is the bound view itself, cast in bind to WhoLikedMeViewProfileItem,
   * so binding a view of any other class throws ClassCastException.
   */
  @NonNull
  private final WhoLikedMeViewProfileItem rootView;

  @NonNull
  public final TextView profileLikedSinceTextView;

  @NonNull
  public final ConstraintLayout whoLikedMeConstraintLayout;

  @NonNull
  public final TextView whoLikedMeGender;

  @NonNull
  public final TextView whoLikedMeItemBio;

  @NonNull
  public final CardView whoLikedMeItemCard;

  @NonNull
  public final TextView whoLikedMeItemDistance;

  @NonNull
  public final ImageView whoLikedMeItemImage;

  @NonNull
  public final TextView whoLikedMeItemName;

  @NonNull
  public final ImageView whoLikedMeMatchIcon;

  @NonNull
  public final TextView whoLikedMeSexuality;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ItemProfileWhoLikedMeBinding(@NonNull WhoLikedMeViewProfileItem rootView,
      @NonNull TextView profileLikedSinceTextView,
      @NonNull ConstraintLayout whoLikedMeConstraintLayout, @NonNull TextView whoLikedMeGender,
      @NonNull TextView whoLikedMeItemBio, @NonNull CardView whoLikedMeItemCard,
      @NonNull TextView whoLikedMeItemDistance, @NonNull ImageView whoLikedMeItemImage,
      @NonNull TextView whoLikedMeItemName, @NonNull ImageView whoLikedMeMatchIcon,
      @NonNull TextView whoLikedMeSexuality) {
    this.rootView = rootView;
    this.profileLikedSinceTextView = profileLikedSinceTextView;
    this.whoLikedMeConstraintLayout = whoLikedMeConstraintLayout;
    this.whoLikedMeGender = whoLikedMeGender;
    this.whoLikedMeItemBio = whoLikedMeItemBio;
    this.whoLikedMeItemCard = whoLikedMeItemCard;
    this.whoLikedMeItemDistance = whoLikedMeItemDistance;
    this.whoLikedMeItemImage = whoLikedMeItemImage;
    this.whoLikedMeItemName = whoLikedMeItemName;
    this.whoLikedMeMatchIcon = whoLikedMeMatchIcon;
    this.whoLikedMeSexuality = whoLikedMeSexuality;
  }

  @Override
  @NonNull
  public WhoLikedMeViewProfileItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileWhoLikedMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params from a parent for the root, and the
    // root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileWhoLikedMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is the view bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_profile_who_liked_me, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because parent is used here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileWhoLikedMeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set for the error below.
    int id;
    missingId: {
      id = R.id.profileLikedSinceTextView;
      // The lookups run in field order, so when several ids are absent only the first in this
      // order is reported.
      TextView profileLikedSinceTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileLikedSinceTextView == null) {
        break missingId;
      }

      id = R.id.whoLikedMeConstraintLayout;
      ConstraintLayout whoLikedMeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (whoLikedMeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.whoLikedMeGender;
      TextView whoLikedMeGender = ViewBindings.findChildViewById(rootView, id);
      if (whoLikedMeGender == null) {
        break missingId;
      }

      id = R.id.whoLikedMeItemBio;
      TextView whoLikedMeItemBio = ViewBindings.findChildViewById(rootView, id);
      if (whoLikedMeItemBio == null) {
        break missingId;
      }

      id = R.id.whoLikedMeItemCard;
      CardView whoLikedMeItemCard = ViewBindings.findChildViewById(rootView, id);
      if (whoLikedMeItemCard == null) {
        break missingId;
      }

      id = R.id.whoLikedMeItemDistance;
      TextView whoLikedMeItemDistance = ViewBindings.findChildViewById(rootView, id);
      if (whoLikedMeItemDistance == null) {
        break missingId;
      }

      id = R.id.whoLikedMeItemImage;
      ImageView whoLikedMeItemImage = ViewBindings.findChildViewById(rootView, id);
      if (whoLikedMeItemImage == null) {
        break missingId;
      }

      id = R.id.whoLikedMeItemName;
      TextView whoLikedMeItemName = ViewBindings.findChildViewById(rootView, id);
      if (whoLikedMeItemName == null) {
        break missingId;
      }

      id = R.id.whoLikedMeMatchIcon;
      ImageView whoLikedMeMatchIcon = ViewBindings.findChildViewById(rootView, id);
      if (whoLikedMeMatchIcon == null) {
        break missingId;
      }

      id = R.id.whoLikedMeSexuality;
      TextView whoLikedMeSexuality = ViewBindings.findChildViewById(rootView, id);
      if (whoLikedMeSexuality == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a missing child is reported before a
      // wrong root class is.
      return new ItemProfileWhoLikedMeBinding((WhoLikedMeViewProfileItem) rootView,
          profileLikedSinceTextView, whoLikedMeConstraintLayout, whoLikedMeGender,
          whoLikedMeItemBio, whoLikedMeItemCard, whoLikedMeItemDistance, whoLikedMeItemImage,
          whoLikedMeItemName, whoLikedMeMatchIcon, whoLikedMeSexuality);
    }
    // getResourceName gives the full package:type/entry form, so the message ends with something
    // like id/whoLikedMeGender and names the exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
