/*
 * Gives typed access to the notification screen's views: a tab row, two recycler lists, two
 * expanded spotlight profile views, a rewind button, and areas for likes, ads, loading, empty
 * state and errors. Either inflate overload builds the layout and passes its root to bind. bind
 * finds each required child by id and stops at the first one that is absent. The constructor only
 * stores what bind found. Two included sublayouts are wrapped in their own binding objects, and
 * the root itself also fills the notificationsLayout field.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.minevex.coreui.views.EmptyStateView;
import com.minevex.coreui.views.SeeAllYourLikesButton;
import com.minevex.her.R;
import com.minevex.her.profile.NewProfileView;

/**
 * The constructor is private, so instances come only from bind. Every field is therefore non-null,
 * and being final it never changes afterwards.
 */
public final class FragmentNotificationBinding implements ViewBinding {
  /**
   * The view handed to bind, already cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierSeeAllYourLikes;

  @NonNull
  public final SeeAllYourLikesButton buttonSeeAllYourLikesFreeUser;

  @NonNull
  public final Button buttonSeeAllYourLikesPremiumUser;

  @NonNull
  public final RecyclerView communityRecyclerView;

  @NonNull
  public final EmptyStateView emptyStateView;

  /**
   * Holds a binding for the included error layout rather than a raw view, so the views inside that
   * include are reached through this object.
   */
  @NonNull
  public final ErrorDefaultBinding includedErrorDefault;

  /**
   * Like includedErrorDefault, this wraps the included spotlight layout, whose own bind has
   * already checked its children.
   */
  @NonNull
  public final LikeNotificationsSpotlightBinding includedLikeNotificationsSpotlight;

  @NonNull
  public final RecyclerView matchesRecyclerView;

  @NonNull
  public final FrameLayout notificationsAdViewContainer;

  /**
   * The same object as rootView. bind assigns the root here without any id lookup, so the two
   * fields always refer to one view.
   */
  @NonNull
  public final ConstraintLayout notificationsLayout;

  @NonNull
  public final ProgressBar notificationsLoadingIcon;

  @NonNull
  public final TabLayout notificationsTabLayout;

  @NonNull
  public final NewProfileView spotlightExpandedProfile;

  @NonNull
  public final NewProfileView spotlightExpandedV3Profile;

  @NonNull
  public final ImageButton spotlightRewindButton;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument can be null.
   */
  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierSeeAllYourLikes,
      @NonNull SeeAllYourLikesButton buttonSeeAllYourLikesFreeUser,
      @NonNull Button buttonSeeAllYourLikesPremiumUser, @NonNull RecyclerView communityRecyclerView,
      @NonNull EmptyStateView emptyStateView, @NonNull ErrorDefaultBinding includedErrorDefault,
      @NonNull LikeNotificationsSpotlightBinding includedLikeNotificationsSpotlight,
      @NonNull RecyclerView matchesRecyclerView,
      @NonNull FrameLayout notificationsAdViewContainer,
      @NonNull ConstraintLayout notificationsLayout,
      @NonNull ProgressBar notificationsLoadingIcon, @NonNull TabLayout notificationsTabLayout,
      @NonNull NewProfileView spotlightExpandedProfile,
      @NonNull NewProfileView spotlightExpandedV3Profile,
      @NonNull ImageButton spotlightRewindButton) {
    this.rootView = rootView;
    this.barrierSeeAllYourLikes = barrierSeeAllYourLikes;
    this.buttonSeeAllYourLikesFreeUser = buttonSeeAllYourLikesFreeUser;
    this.buttonSeeAllYourLikesPremiumUser = buttonSeeAllYourLikesPremiumUser;
    this.communityRecyclerView = communityRecyclerView;
    this.emptyStateView = emptyStateView;
    this.includedErrorDefault = includedErrorDefault;
    this.includedLikeNotificationsSpotlight = includedLikeNotificationsSpotlight;
    this.matchesRecyclerView = matchesRecyclerView;
    this.notificationsAdViewContainer = notificationsAdViewContainer;
    this.notificationsLayout = notificationsLayout;
    this.notificationsLoadingIcon = notificationsLoadingIcon;
    this.notificationsTabLayout = notificationsTabLayout;
    this.spotlightExpandedProfile = spotlightExpandedProfile;
    this.spotlightExpandedV3Profile = spotlightExpandedV3Profile;
    this.spotlightRewindButton = spotlightRewindButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the XML root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's root; with true the
    // inflater would return the parent instead. The parent, when present, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. The return inside it
    // runs only when every lookup succeeds, and because lookups run in this fixed order, only the
    // first missing id is reported.
    missingId: {
      id = R.id.barrierSeeAllYourLikes;
      // findChildViewById searches below the root for this id and gives null when no view matches.
      Barrier barrierSeeAllYourLikes = ViewBindings.findChildViewById(rootView, id);
      if (barrierSeeAllYourLikes == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllYourLikesFreeUser;
      SeeAllYourLikesButton buttonSeeAllYourLikesFreeUser = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllYourLikesFreeUser == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllYourLikesPremiumUser;
      Button buttonSeeAllYourLikesPremiumUser = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllYourLikesPremiumUser == null) {
        break missingId;
      }

      id = R.id.communityRecyclerView;
      RecyclerView communityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (communityRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      EmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.includedErrorDefault;
      // Fetched as a plain View because the id marks an include. ErrorDefaultBinding.bind then
      // checks the include's children and can throw its own missing-view error.
      View includedErrorDefault = ViewBindings.findChildViewById(rootView, id);
      if (includedErrorDefault == null) {
        break missingId;
      }
      ErrorDefaultBinding binding_includedErrorDefault = ErrorDefaultBinding.bind(includedErrorDefault);

      id = R.id.includedLikeNotificationsSpotlight;
      View includedLikeNotificationsSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (includedLikeNotificationsSpotlight == null) {
        break missingId;
      }
      // Binding the spotlight include here means a missing view inside it fails during this call,
      // before the outer binding exists.
      LikeNotificationsSpotlightBinding binding_includedLikeNotificationsSpotlight = LikeNotificationsSpotlightBinding.bind(includedLikeNotificationsSpotlight);

      id = R.id.matchesRecyclerView;
      RecyclerView matchesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (matchesRecyclerView == null) {
        break missingId;
      }

      id = R.id.notificationsAdViewContainer;
      FrameLayout notificationsAdViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsAdViewContainer == null) {
        break missingId;
      }

      // No lookup happens here and id is not changed. If the root is not a ConstraintLayout, this
      // cast throws ClassCastException instead of the missing-view error.
      ConstraintLayout notificationsLayout = (ConstraintLayout) rootView;

      id = R.id.notificationsLoadingIcon;
      ProgressBar notificationsLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationsLoadingIcon == null) {
        break missingId;
      }

      id = R.id.notificationsTabLayout;
      TabLayout notificationsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTabLayout == null) {
        break missingId;
      }

      id = R.id.spotlightExpandedProfile;
      NewProfileView spotlightExpandedProfile = ViewBindings.findChildViewById(rootView, id);
      if (spotlightExpandedProfile == null) {
        break missingId;
      }

      id = R.id.spotlightExpandedV3Profile;
      NewProfileView spotlightExpandedV3Profile = ViewBindings.findChildViewById(rootView, id);
      if (spotlightExpandedV3Profile == null) {
        break missingId;
      }

      id = R.id.spotlightRewindButton;
      ImageButton spotlightRewindButton = ViewBindings.findChildViewById(rootView, id);
      if (spotlightRewindButton == null) {
        break missingId;
      }

      // Reached only when all fourteen id lookups, including the two includes, have returned a
      // view.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, barrierSeeAllYourLikes,
          buttonSeeAllYourLikesFreeUser, buttonSeeAllYourLikesPremiumUser, communityRecyclerView,
          emptyStateView, binding_includedErrorDefault, binding_includedLikeNotificationsSpotlight,
          matchesRecyclerView, notificationsAdViewContainer, notificationsLayout,
          notificationsLoadingIcon, notificationsTabLayout, spotlightExpandedProfile,
          spotlightExpandedV3Profile, spotlightRewindButton);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing rewind button
    // gives a message ending in id/spotlightRewindButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
