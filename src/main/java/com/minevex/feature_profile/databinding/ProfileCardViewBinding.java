/*
 * Maps the profile_card_view layout to typed fields so callers reach each child view without their
 * own id lookups. The inflate overloads create the view tree and pass its root to bind. bind looks
 * up every required id in a fixed order and wraps three included sub-layouts in their own binding
 * objects. Only after all of that does it call the private constructor. Either a complete binding
 * comes back or bind throws, so no looked-up view reaches the constructor as null, and the root
 * must be a ConstraintLayout because bind casts it to that type.
 */
package com.minevex.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.GradientBorderPill;
import com.minevex.coreui.databinding.SentYouAWildflowerBinding;
import com.minevex.coreui.feelings.FeelingsBubble;
import com.minevex.coreui.profile.ProfileHeader;
import com.minevex.coreui.profile.ProfilePhotoCarrouselAdapter;
import com.minevex.feature_profile.R;

/**
 * All fields are final references taken from one view tree; binding a different tree means calling
 * bind again for a new instance.
 */
public final class ProfileCardViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is ConstraintLayout rather than
   * View so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutContent;

  @NonNull
  public final FeelingsBubble feelingsBubble;

  /**
   * Holds a nested binding, not a view: its own fields reach the cards inside the included layout,
   * and its getRoot gives the include's root.
   */
  @NonNull
  public final SkipAndLikeFloatingButtonBinding includeSkipAndLikeFloatingButton;

  /**
   * Another nested binding, built by LikedYouPillBinding.bind from the view found under the
   * includedLikedYouPill id.
   */
  @NonNull
  public final LikedYouPillBinding includedLikedYouPill;

  @NonNull
  public final SentYouAWildflowerBinding includedWildflowerIndicator;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutFeelings;

  @NonNull
  public final LinearLayout linearLayoutNameAndPills;

  @NonNull
  public final LinearLayout linearLayoutPills;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final GradientBorderPill profileCompletionPill;

  @NonNull
  public final ProfileHeader profileHeaderView;

  @NonNull
  public final RecyclerView recyclerViewSelfProfile;

  @NonNull
  public final ProfilePhotoCarrouselAdapter selfProfilePhotoAdapterView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final View viewRecyclerTopBackground;

  @NonNull
  public final View viewReference;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up view; the
   * constructor itself only stores its arguments.
   */
  private ProfileCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutContent, @NonNull FeelingsBubble feelingsBubble,
      @NonNull SkipAndLikeFloatingButtonBinding includeSkipAndLikeFloatingButton,
      @NonNull LikedYouPillBinding includedLikedYouPill,
      @NonNull SentYouAWildflowerBinding includedWildflowerIndicator,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutFeelings,
      @NonNull LinearLayout linearLayoutNameAndPills, @NonNull LinearLayout linearLayoutPills,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull GradientBorderPill profileCompletionPill,
      @NonNull ProfileHeader profileHeaderView, @NonNull RecyclerView recyclerViewSelfProfile,
      @NonNull ProfilePhotoCarrouselAdapter selfProfilePhotoAdapterView,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout,
      @NonNull View viewRecyclerTopBackground, @NonNull View viewReference) {
    this.rootView = rootView;
    this.constraintLayoutContent = constraintLayoutContent;
    this.feelingsBubble = feelingsBubble;
    this.includeSkipAndLikeFloatingButton = includeSkipAndLikeFloatingButton;
    this.includedLikedYouPill = includedLikedYouPill;
    this.includedWildflowerIndicator = includedWildflowerIndicator;
    this.linearLayout = linearLayout;
    this.linearLayoutFeelings = linearLayoutFeelings;
    this.linearLayoutNameAndPills = linearLayoutNameAndPills;
    this.linearLayoutPills = linearLayoutPills;
    this.nestedScrollView = nestedScrollView;
    this.profileCompletionPill = profileCompletionPill;
    this.profileHeaderView = profileHeaderView;
    this.recyclerViewSelfProfile = recyclerViewSelfProfile;
    this.selfProfilePhotoAdapterView = selfProfilePhotoAdapterView;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.viewRecyclerTopBackground = viewRecyclerTopBackground;
    this.viewReference = viewReference;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which after inflate(inflater) is the top
   * of the tree to add to a window or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ProfileCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's own root rather than the
    // parent, which bind needs for its cast; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.profile_card_view, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is this layout's root and does no inflation
   * itself. Example: if feelingsBubble is absent, its lookup returns null, the block is left with
   * id holding R.id.feelingsBubble, and the message names that entry; the later ids are never
   * checked.
   */
  @NonNull
  public static ProfileCardViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.constraintLayoutContent;
      // Each lookup searches below rootView for the id; the order of these checks decides which id
      // the error names when several are missing, namely the first one in this sequence.
      ConstraintLayout constraintLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContent == null) {
        break missingId;
      }

      id = R.id.feelingsBubble;
      FeelingsBubble feelingsBubble = ViewBindings.findChildViewById(rootView, id);
      if (feelingsBubble == null) {
        break missingId;
      }

      id = R.id.includeSkipAndLikeFloatingButton;
      View includeSkipAndLikeFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (includeSkipAndLikeFloatingButton == null) {
        break missingId;
      }
      // The included layout is bound right after its root is found; if a card inside it is
      // missing, SkipAndLikeFloatingButtonBinding.bind throws naming that inner id, not
      // includeSkipAndLikeFloatingButton.
      SkipAndLikeFloatingButtonBinding binding_includeSkipAndLikeFloatingButton = SkipAndLikeFloatingButtonBinding.bind(includeSkipAndLikeFloatingButton);

      id = R.id.includedLikedYouPill;
      View includedLikedYouPill = ViewBindings.findChildViewById(rootView, id);
      if (includedLikedYouPill == null) {
        break missingId;
      }
      LikedYouPillBinding binding_includedLikedYouPill = LikedYouPillBinding.bind(includedLikedYouPill);

      id = R.id.includedWildflowerIndicator;
      View includedWildflowerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (includedWildflowerIndicator == null) {
        break missingId;
      }
      // SentYouAWildflowerBinding comes from the coreui package; the view found here is handed to
      // its bind as the root of that include.
      SentYouAWildflowerBinding binding_includedWildflowerIndicator = SentYouAWildflowerBinding.bind(includedWildflowerIndicator);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutFeelings;
      LinearLayout linearLayoutFeelings = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFeelings == null) {
        break missingId;
      }

      id = R.id.linearLayoutNameAndPills;
      LinearLayout linearLayoutNameAndPills = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNameAndPills == null) {
        break missingId;
      }

      id = R.id.linearLayoutPills;
      LinearLayout linearLayoutPills = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPills == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.profileCompletionPill;
      GradientBorderPill profileCompletionPill = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletionPill == null) {
        break missingId;
      }

      id = R.id.profileHeaderView;
      ProfileHeader profileHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSelfProfile;
      RecyclerView recyclerViewSelfProfile = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelfProfile == null) {
        break missingId;
      }

      id = R.id.selfProfilePhotoAdapterView;
      ProfilePhotoCarrouselAdapter selfProfilePhotoAdapterView = ViewBindings.findChildViewById(rootView, id);
      if (selfProfilePhotoAdapterView == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshLayout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewRecyclerTopBackground;
      View viewRecyclerTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerTopBackground == null) {
        break missingId;
      }

      id = R.id.viewReference;
      View viewReference = ViewBindings.findChildViewById(rootView, id);
      if (viewReference == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ProfileCardViewBinding((ConstraintLayout) rootView, constraintLayoutContent,
          feelingsBubble, binding_includeSkipAndLikeFloatingButton, binding_includedLikedYouPill,
          binding_includedWildflowerIndicator, linearLayout, linearLayoutFeelings,
          linearLayoutNameAndPills, linearLayoutPills, nestedScrollView, profileCompletionPill,
          profileHeaderView, recyclerViewSelfProfile, selfProfilePhotoAdapterView,
          swipeToRefreshLayout, viewRecyclerTopBackground, viewReference);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so a
    // missing viewReference yields a message ending in :id/viewReference.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return honest: a caller never gets a
    // partially filled binding back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
