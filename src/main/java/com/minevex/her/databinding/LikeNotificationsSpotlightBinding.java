/*
 * Binds the like_notifications_spotlight layout, rooted at a CoordinatorLayout, to typed
 * references for its toolbar, list, buttons and text views, plus two nested bindings for included
 * layouts. The inflate overloads inflate without attaching, optionally add the root to the parent,
 * and call bind. bind walks the ids in field order. For each of the two included views it first
 * finds the container by id and then calls that layout's own bind. Any id that is not found ends
 * the walk with a NullPointerException naming it, and a fault inside an included layout is thrown
 * from that layout's bind instead.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.minevex.her.R;

public final class LikeNotificationsSpotlightBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding whose root is the view found under includedMaxSwipesReached; its own children
   * are checked by its own bind, not here.
   */
  @NonNull
  public final PremiumSubscribeViewMaxSwipesReachedBinding includedMaxSwipesReached;

  @NonNull
  public final CollapsingToolbarLayout spotlightCollapsingLayout;

  @NonNull
  public final TextView spotlightDeleteButton;

  /**
   * The same object as the private root: bind assigns the root view here instead of looking up a
   * child.
   */
  @NonNull
  public final CoordinatorLayout spotlightLayout;

  @NonNull
  public final RecyclerView spotlightList;

  @NonNull
  public final Button spotlightMatchButton;

  @NonNull
  public final ImageView spotlightMatchButtonGradient;

  /**
   * A nested binding built from the view found under spotlightProfileCard, so its fields reach
   * into that included layout.
   */
  @NonNull
  public final SpotlightProfileBinding spotlightProfileCard;

  @NonNull
  public final TextView spotlightProfileLikesYou;

  @NonNull
  public final TextView spotlightProfileUpNext;

  @NonNull
  public final Button spotlightViewYourLikes;

  private LikeNotificationsSpotlightBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PremiumSubscribeViewMaxSwipesReachedBinding includedMaxSwipesReached,
      @NonNull CollapsingToolbarLayout spotlightCollapsingLayout,
      @NonNull TextView spotlightDeleteButton, @NonNull CoordinatorLayout spotlightLayout,
      @NonNull RecyclerView spotlightList, @NonNull Button spotlightMatchButton,
      @NonNull ImageView spotlightMatchButtonGradient,
      @NonNull SpotlightProfileBinding spotlightProfileCard,
      @NonNull TextView spotlightProfileLikesYou, @NonNull TextView spotlightProfileUpNext,
      @NonNull Button spotlightViewYourLikes) {
    this.rootView = rootView;
    this.includedMaxSwipesReached = includedMaxSwipesReached;
    this.spotlightCollapsingLayout = spotlightCollapsingLayout;
    this.spotlightDeleteButton = spotlightDeleteButton;
    this.spotlightLayout = spotlightLayout;
    this.spotlightList = spotlightList;
    this.spotlightMatchButton = spotlightMatchButton;
    this.spotlightMatchButtonGradient = spotlightMatchButtonGradient;
    this.spotlightProfileCard = spotlightProfileCard;
    this.spotlightProfileLikesYou = spotlightProfileLikesYou;
    this.spotlightProfileUpNext = spotlightProfileUpNext;
    this.spotlightViewYourLikes = spotlightViewYourLikes;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeNotificationsSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeNotificationsSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the CoordinatorLayout root rather than the
    // parent, and bind can cast it.
    View root = inflater.inflate(R.layout.like_notifications_spotlight, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeNotificationsSpotlightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set for the error below.
    int id;
    missingId: {
      id = R.id.includedMaxSwipesReached;
      View includedMaxSwipesReached = ViewBindings.findChildViewById(rootView, id);
      if (includedMaxSwipesReached == null) {
        break missingId;
      }
      // Bound right after its container is found, so a view missing inside the included layout
      // throws before the remaining ids of this layout are checked.
      PremiumSubscribeViewMaxSwipesReachedBinding binding_includedMaxSwipesReached = PremiumSubscribeViewMaxSwipesReachedBinding.bind(includedMaxSwipesReached);

      id = R.id.spotlightCollapsingLayout;
      CollapsingToolbarLayout spotlightCollapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (spotlightCollapsingLayout == null) {
        break missingId;
      }

      id = R.id.spotlightDeleteButton;
      TextView spotlightDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (spotlightDeleteButton == null) {
        break missingId;
      }

      // No id is assigned for this step, so id still names spotlightDeleteButton. A root that is
      // not a CoordinatorLayout fails here with ClassCastException, not with a missing-id message.
      CoordinatorLayout spotlightLayout = (CoordinatorLayout) rootView;

      id = R.id.spotlightList;
      RecyclerView spotlightList = ViewBindings.findChildViewById(rootView, id);
      if (spotlightList == null) {
        break missingId;
      }

      id = R.id.spotlightMatchButton;
      Button spotlightMatchButton = ViewBindings.findChildViewById(rootView, id);
      if (spotlightMatchButton == null) {
        break missingId;
      }

      id = R.id.spotlightMatchButtonGradient;
      ImageView spotlightMatchButtonGradient = ViewBindings.findChildViewById(rootView, id);
      if (spotlightMatchButtonGradient == null) {
        break missingId;
      }

      id = R.id.spotlightProfileCard;
      View spotlightProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (spotlightProfileCard == null) {
        break missingId;
      }
      // Like the first include, this is bound at once, so a fault inside it is reported ahead of
      // spotlightProfileLikesYou and the later ids.
      SpotlightProfileBinding binding_spotlightProfileCard = SpotlightProfileBinding.bind(spotlightProfileCard);

      id = R.id.spotlightProfileLikesYou;
      TextView spotlightProfileLikesYou = ViewBindings.findChildViewById(rootView, id);
      if (spotlightProfileLikesYou == null) {
        break missingId;
      }

      id = R.id.spotlightProfileUpNext;
      TextView spotlightProfileUpNext = ViewBindings.findChildViewById(rootView, id);
      if (spotlightProfileUpNext == null) {
        break missingId;
      }

      id = R.id.spotlightViewYourLikes;
      Button spotlightViewYourLikes = ViewBindings.findChildViewById(rootView, id);
      if (spotlightViewYourLikes == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as spotlightLayout, and the two nested bindings
      // take the places of their container views.
      return new LikeNotificationsSpotlightBinding((CoordinatorLayout) rootView,
          binding_includedMaxSwipesReached, spotlightCollapsingLayout, spotlightDeleteButton,
          spotlightLayout, spotlightList, spotlightMatchButton, spotlightMatchButtonGradient,
          binding_spotlightProfileCard, spotlightProfileLikesYou, spotlightProfileUpNext,
          spotlightViewYourLikes);
    }
    // id holds the last id assigned before the break. For example, if spotlightList is absent, the
    // message names id/spotlightList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
