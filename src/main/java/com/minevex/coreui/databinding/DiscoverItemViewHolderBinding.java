/*
 * Gives typed access to the views of the discover_item_view_holder layout: a CardView root holding
 * a photo, several overlay and badge images, a location layout and three text views. inflate
 * creates the view tree and bind resolves it, taking the root by a cast and then finding eleven
 * children by ID in a fixed order. bind passes all of them to the private constructor, and the
 * root ends up stored twice, as rootView and as discoverItemCardView. If any child lookup fails, a
 * NullPointerException naming its resource is thrown and no binding is created.
 */
package com.minevex.coreui.databinding;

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

import com.minevex.coreui.R;

public final class DiscoverItemViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView; the field exists so the root can be reached under its
   * layout ID name.
   */
  @NonNull
  public final CardView discoverItemCardView;

  @NonNull
  public final ImageView imageViewBlackGradient;

  @NonNull
  public final ImageView imageViewInfo;

  @NonNull
  public final ImageView imageViewSuperlikeGradient;

  @NonNull
  public final ImageView imageViewUserOnlineDot;

  @NonNull
  public final ImageView imageViewUserPhoto;

  @NonNull
  public final ImageView imageViewUserVerified;

  @NonNull
  public final ImageView imageViewWildflower;

  @NonNull
  public final ConstraintLayout locationContentLayout;

  @NonNull
  public final TextView textViewUserDescription;

  @NonNull
  public final TextView textViewUserInfo;

  @NonNull
  public final TextView textViewUserName;

  /**
   * Private, so every instance comes from bind with every argument already checked for null.
   */
  private DiscoverItemViewHolderBinding(@NonNull CardView rootView,
      @NonNull CardView discoverItemCardView, @NonNull ImageView imageViewBlackGradient,
      @NonNull ImageView imageViewInfo, @NonNull ImageView imageViewSuperlikeGradient,
      @NonNull ImageView imageViewUserOnlineDot, @NonNull ImageView imageViewUserPhoto,
      @NonNull ImageView imageViewUserVerified, @NonNull ImageView imageViewWildflower,
      @NonNull ConstraintLayout locationContentLayout, @NonNull TextView textViewUserDescription,
      @NonNull TextView textViewUserInfo, @NonNull TextView textViewUserName) {
    this.rootView = rootView;
    this.discoverItemCardView = discoverItemCardView;
    this.imageViewBlackGradient = imageViewBlackGradient;
    this.imageViewInfo = imageViewInfo;
    this.imageViewSuperlikeGradient = imageViewSuperlikeGradient;
    this.imageViewUserOnlineDot = imageViewUserOnlineDot;
    this.imageViewUserPhoto = imageViewUserPhoto;
    this.imageViewUserVerified = imageViewUserVerified;
    this.imageViewWildflower = imageViewWildflower;
    this.locationContentLayout = locationContentLayout;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root gets layout params for that parent but is
    // not added; the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.discover_item_view_holder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, and bind below runs only after the root has been added.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for a root from inflate or one inflated elsewhere; it must be a CardView containing all
   * eleven IDs.
   */
  @NonNull
  public static DiscoverItemViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error below can name the missing view.
    int id;
    // Each failed lookup breaks here with id naming that view; if imageViewInfo and
    // textViewUserName are both missing, only imageViewInfo is reported.
    missingId: {
      // The cast comes before any ID check, so a root of the wrong type throws a
      // ClassCastException rather than the missing-view error.
      CardView discoverItemCardView = (CardView) rootView;

      id = R.id.imageViewBlackGradient;
      ImageView imageViewBlackGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBlackGradient == null) {
        break missingId;
      }

      id = R.id.imageViewInfo;
      ImageView imageViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.imageViewSuperlikeGradient;
      ImageView imageViewSuperlikeGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSuperlikeGradient == null) {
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

      id = R.id.imageViewWildflower;
      ImageView imageViewWildflower = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWildflower == null) {
        break missingId;
      }

      id = R.id.locationContentLayout;
      ConstraintLayout locationContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationContentLayout == null) {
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

      return new DiscoverItemViewHolderBinding((CardView) rootView, discoverItemCardView,
          imageViewBlackGradient, imageViewInfo, imageViewSuperlikeGradient,
          imageViewUserOnlineDot, imageViewUserPhoto, imageViewUserVerified, imageViewWildflower,
          locationContentLayout, textViewUserDescription, textViewUserInfo, textViewUserName);
    }
    // getResourceName turns the stored ID into the package:type/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
