/*
 * Binds the discover_item_view_holder layout, whose root is a CardView, to a photo, an info icon,
 * an online dot, a verified icon and name, info and description texts. inflate creates the tree
 * using the parent only for layout parameters, attaches it if asked, and hands the root to bind.
 * bind takes the root itself as the card field and looks up the seven views by id in a fixed
 * order. It throws naming the first missing id, and otherwise returns a binding that holds all
 * eight views.
 */
package com.minevex.discoverprofiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.discoverprofiles.R;

public final class DiscoverItemViewHolderBinding implements ViewBinding {
  /**
   * rootView and discoverItemCardView always hold the same CardView, because bind passes the root
   * for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView discoverItemCardView;

  @NonNull
  public final ImageView imageViewInfo;

  @NonNull
  public final ImageView imageViewUserOnlineDot;

  @NonNull
  public final ImageView imageViewUserPhoto;

  @NonNull
  public final ImageView imageViewUserVerified;

  @NonNull
  public final TextView textViewUserDescription;

  @NonNull
  public final TextView textViewUserInfo;

  @NonNull
  public final TextView textViewUserName;

  private DiscoverItemViewHolderBinding(@NonNull CardView rootView, @NonNull CardView discoverItemCardView, @NonNull ImageView imageViewInfo, @NonNull ImageView imageViewUserOnlineDot, @NonNull ImageView imageViewUserPhoto, @NonNull ImageView imageViewUserVerified, @NonNull TextView textViewUserDescription, @NonNull TextView textViewUserInfo, @NonNull TextView textViewUserName) {
    this.rootView = rootView;
    this.discoverItemCardView = discoverItemCardView;
    this.imageViewInfo = imageViewInfo;
    this.imageViewUserOnlineDot = imageViewUserOnlineDot;
    this.imageViewUserPhoto = imageViewUserPhoto;
    this.imageViewUserVerified = imageViewUserVerified;
    this.textViewUserDescription = textViewUserDescription;
    this.textViewUserInfo = textViewUserInfo;
    this.textViewUserName = textViewUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // This works like the three-argument inflate with no parent: nothing is attached, and the
    // root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the card itself rather than parent, which is
    // what bind needs to cast.
    View root = inflater.inflate(R.layout.discover_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemViewHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The card is the root, and findChildViewById searches only beneath the root, so the root is
      // taken by cast instead; a root that is not a CardView throws ClassCastException here,
      // before any lookup.
      CardView discoverItemCardView = (CardView) rootView;

      id = R.id.imageViewInfo;
      ImageView imageViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.imageViewUserOnlineDot;
      ImageView imageViewUserOnlineDot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserOnlineDot == null) {
        break missingId;
      }

      id = R.id.imageViewUserPhoto;
      ImageView imageViewUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserPhoto == null) {
        break missingId;
      }

      id = R.id.imageViewUserVerified;
      ImageView imageViewUserVerified = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserVerified == null) {
        break missingId;
      }

      id = R.id.textViewUserDescription;
      TextView textViewUserDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserDescription == null) {
        break missingId;
      }

      id = R.id.textViewUserInfo;
      TextView textViewUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserInfo == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      // rootView is cast again for the root field, and the result is the same object as
      // discoverItemCardView.
      return new DiscoverItemViewHolderBinding((CardView) rootView, discoverItemCardView, imageViewInfo, imageViewUserOnlineDot, imageViewUserPhoto, imageViewUserVerified, textViewUserDescription, textViewUserInfo, textViewUserName);
    }
    // For example, if the photo is missing, the info and online-dot lookups succeed, id holds
    // R.id.imageViewUserPhoto, and the remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
