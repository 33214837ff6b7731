/*
 * Holds direct references to every view that the expanded_profile_view layout must contain, so
 * callers reach them without repeated lookups. Instances come only from the static entry points.
 * The inflate overloads turn the layout resource into a view tree and hand its root to bind, while
 * bind accepts a tree that is already inflated. bind looks up each required view by id in a fixed
 * order, wraps six answer subtrees and one top-artists subtree in their own binding objects, and
 * passes everything to the private constructor. The first absent view stops binding with an
 * exception that names its id, and a finished binding holds nothing but these final references.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.views.InstagramLinkedView;
import com.minevex.her.R;
import com.minevex.her.profile.ProfileFriendContainer;
import com.minevex.her.profile.ProfileHighlightTagView;
import com.minevex.her.profile.ShareBlockProfileView;
import com.minevex.her.profile.pridepins.PridePinsView;

import me.relex.circleindicator.CircleIndicator2;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Implements ViewBinding, so code written against that interface can reach the root through
 * getRoot. The fields below are public and final, so callers read views directly and no reference
 * can be replaced after binding.
 */
public final class ExpandedProfileViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object passed to bind and cast
   * there, so the binding's root and the layout's root are one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnLike;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView expandedView;

  @NonNull
  public final LinearLayout expandedViewBottom;

  @NonNull
  public final FrameLayout expandedViewParentFrame;

  @NonNull
  public final ConstraintLayout floatingSkipLikeActionContainer;

  @NonNull
  public final LinearLayout funFactContainer;

  @NonNull
  public final FlowLayout funFactLayout;

  @NonNull
  public final CircleIndicator2 indicator;

  @NonNull
  public final InstagramLinkedView instagramLinkedView;

  @NonNull
  public final ImageView leftOverlay;

  /**
   * Typed as plain View, so any view class under this id passes bind, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View newProfileEmptyBottomView;

  @NonNull
  public final ImageView newProfileLikeButton;

  @NonNull
  public final CardView newProfileLikeCardView;

  @NonNull
  public final CardView newProfileSkipCardView;

  @NonNull
  public final PridePinsView pridePinsView;

  @NonNull
  public final TextView profileAboutDescription;

  @NonNull
  public final TextView profileAboutMeTitle;

  /**
   * Holds a nested binding rather than a view. bind builds it with ItemProfileAnswerBinding.bind
   * from the subtree found under id profileAnswer1, and the five answer fields that follow work
   * the same way.
   */
  @NonNull
  public final ItemProfileAnswerBinding profileAnswer1;

  @NonNull
  public final ItemProfileAnswerBinding profileAnswer2;

  @NonNull
  public final ItemProfileAnswerBinding profileAnswer3;

  @NonNull
  public final ItemProfileAnswerBinding profileAnswer4;

  @NonNull
  public final ItemProfileAnswerBinding profileAnswer5;

  @NonNull
  public final ItemProfileAnswerBinding profileAnswer6;

  @NonNull
  public final TextView profileDistance;

  /**
   * A separate view from profileDistance with its own id. bind looks up each of the pair
   * independently, so the layout must contain both, and the same holds for the other fields ending
   * in 2.
   */
  @NonNull
  public final TextView profileDistance2;

  @NonNull
  public final ImageView profileDistanceIcon;

  @NonNull
  public final ImageView profileDistanceIcon2;

  @NonNull
  public final ImageView profileExpandIcon;

  @NonNull
  public final ProfileFriendContainer profileFriendButtonContainer;

  @NonNull
  public final TextView profileFriendCountsText;

  @NonNull
  public final LinearLayout profileGenderIdentityContainer;

  @NonNull
  public final FlowLayout profileGenderIdentityLayout;

  @NonNull
  public final ProfileHighlightTagView profileHighlightTagView;

  @NonNull
  public final CardView profileImagesCardWrapper;

  @NonNull
  public final RecyclerView profileImagesRecyclerView;

  @NonNull
  public final ConstraintLayout profileImagesViewPagerContainer;

  /**
   * Both pager buttons are typed as plain View, so the layout may use any view class for them
   * without breaking bind.
   */
  @NonNull
  public final View profileImagesViewPagerLeftBtn;

  @NonNull
  public final View profileImagesViewPagerRightBtn;

  @NonNull
  public final ConstraintLayout profileInformationContainer;

  @NonNull
  public final LinearLayout profileLookingForContainer;

  @NonNull
  public final FlowLayout profileLookingForLayout;

  @NonNull
  public final TextView profileNameTextView;

  @NonNull
  public final TextView profileNameTextView2;

  @NonNull
  public final ImageView profileNameVerificationBadge;

  @NonNull
  public final ImageView profileNameVerificationBadge2;

  @NonNull
  public final TextView profilePronouns;

  @NonNull
  public final TextView profilePronounsExpanded;

  @NonNull
  public final LinearLayout profileSexualIdentityContainer;

  @NonNull
  public final FlowLayout profileSexualIdentityLayout;

  @NonNull
  public final ImageView profileSwoop;

  @NonNull
  public final ConstraintLayout profileTagLayout;

  /**
   * Another nested binding, built from the subtree under id profileTopArtistsContainer. Reach that
   * subtree's inner views through this object, because no field here points at them.
   */
  @NonNull
  public final EditTopArtistsContainerBinding profileTopArtistsContainer;

  @NonNull
  public final Button profileViewEventsButton;

  @NonNull
  public final Button profileViewPostsButton;

  @NonNull
  public final ImageView rightOverlay;

  @NonNull
  public final ShareBlockProfileView shareBlockProfileView;

  @NonNull
  public final Button viewFriendsButton;

  private ExpandedProfileViewBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnLike,
      @NonNull ConstraintLayout contentLayout, @NonNull NestedScrollView expandedView,
      @NonNull LinearLayout expandedViewBottom, @NonNull FrameLayout expandedViewParentFrame,
      @NonNull ConstraintLayout floatingSkipLikeActionContainer,
      @NonNull LinearLayout funFactContainer, @NonNull FlowLayout funFactLayout,
      @NonNull CircleIndicator2 indicator, @NonNull InstagramLinkedView instagramLinkedView,
      @NonNull ImageView leftOverlay, @NonNull View newProfileEmptyBottomView,
      @NonNull ImageView newProfileLikeButton, @NonNull CardView newProfileLikeCardView,
      @NonNull CardView newProfileSkipCardView, @NonNull PridePinsView pridePinsView,
      @NonNull TextView profileAboutDescription, @NonNull TextView profileAboutMeTitle,
      @NonNull ItemProfileAnswerBinding profileAnswer1,
      @NonNull ItemProfileAnswerBinding profileAnswer2,
      @NonNull ItemProfileAnswerBinding profileAnswer3,
      @NonNull ItemProfileAnswerBinding profileAnswer4,
      @NonNull ItemProfileAnswerBinding profileAnswer5,
      @NonNull ItemProfileAnswerBinding profileAnswer6, @NonNull TextView profileDistance,
      @NonNull TextView profileDistance2, @NonNull ImageView profileDistanceIcon,
      @NonNull ImageView profileDistanceIcon2, @NonNull ImageView profileExpandIcon,
      @NonNull ProfileFriendContainer profileFriendButtonContainer,
      @NonNull TextView profileFriendCountsText,
      @NonNull LinearLayout profileGenderIdentityContainer,
      @NonNull FlowLayout profileGenderIdentityLayout,
      @NonNull ProfileHighlightTagView profileHighlightTagView,
      @NonNull CardView profileImagesCardWrapper, @NonNull RecyclerView profileImagesRecyclerView,
      @NonNull ConstraintLayout profileImagesViewPagerContainer,
      @NonNull View profileImagesViewPagerLeftBtn, @NonNull View profileImagesViewPagerRightBtn,
      @NonNull ConstraintLayout profileInformationContainer,
      @NonNull LinearLayout profileLookingForContainer,
      @NonNull FlowLayout profileLookingForLayout, @NonNull TextView profileNameTextView,
      @NonNull TextView profileNameTextView2, @NonNull ImageView profileNameVerificationBadge,
      @NonNull ImageView profileNameVerificationBadge2, @NonNull TextView profilePronouns,
      @NonNull TextView profilePronounsExpanded,
      @NonNull LinearLayout profileSexualIdentityContainer,
      @NonNull FlowLayout profileSexualIdentityLayout, @NonNull ImageView profileSwoop,
      @NonNull ConstraintLayout profileTagLayout,
      @NonNull EditTopArtistsContainerBinding profileTopArtistsContainer,
      @NonNull Button profileViewEventsButton, @NonNull Button profileViewPostsButton,
      @NonNull ImageView rightOverlay, @NonNull ShareBlockProfileView shareBlockProfileView,
      @NonNull Button viewFriendsButton) {
    // Each field takes the parameter of the same name with no further checks, since bind has
    // already done them.
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.contentLayout = contentLayout;
    this.expandedView = expandedView;
    this.expandedViewBottom = expandedViewBottom;
    this.expandedViewParentFrame = expandedViewParentFrame;
    this.floatingSkipLikeActionContainer = floatingSkipLikeActionContainer;
    this.funFactContainer = funFactContainer;
    this.funFactLayout = funFactLayout;
    this.indicator = indicator;
    this.instagramLinkedView = instagramLinkedView;
    this.leftOverlay = leftOverlay;
    this.newProfileEmptyBottomView = newProfileEmptyBottomView;
    this.newProfileLikeButton = newProfileLikeButton;
    this.newProfileLikeCardView = newProfileLikeCardView;
    this.newProfileSkipCardView = newProfileSkipCardView;
    this.pridePinsView = pridePinsView;
    this.profileAboutDescription = profileAboutDescription;
    this.profileAboutMeTitle = profileAboutMeTitle;
    this.profileAnswer1 = profileAnswer1;
    this.profileAnswer2 = profileAnswer2;
    this.profileAnswer3 = profileAnswer3;
    this.profileAnswer4 = profileAnswer4;
    this.profileAnswer5 = profileAnswer5;
    this.profileAnswer6 = profileAnswer6;
    this.profileDistance = profileDistance;
    this.profileDistance2 = profileDistance2;
    this.profileDistanceIcon = profileDistanceIcon;
    this.profileDistanceIcon2 = profileDistanceIcon2;
    this.profileExpandIcon = profileExpandIcon;
    this.profileFriendButtonContainer = profileFriendButtonContainer;
    this.profileFriendCountsText = profileFriendCountsText;
    this.profileGenderIdentityContainer = profileGenderIdentityContainer;
    this.profileGenderIdentityLayout = profileGenderIdentityLayout;
    this.profileHighlightTagView = profileHighlightTagView;
    this.profileImagesCardWrapper = profileImagesCardWrapper;
    this.profileImagesRecyclerView = profileImagesRecyclerView;
    this.profileImagesViewPagerContainer = profileImagesViewPagerContainer;
    this.profileImagesViewPagerLeftBtn = profileImagesViewPagerLeftBtn;
    this.profileImagesViewPagerRightBtn = profileImagesViewPagerRightBtn;
    this.profileInformationContainer = profileInformationContainer;
    this.profileLookingForContainer = profileLookingForContainer;
    this.profileLookingForLayout = profileLookingForLayout;
    this.profileNameTextView = profileNameTextView;
    this.profileNameTextView2 = profileNameTextView2;
    this.profileNameVerificationBadge = profileNameVerificationBadge;
    this.profileNameVerificationBadge2 = profileNameVerificationBadge2;
    this.profilePronouns = profilePronouns;
    this.profilePronounsExpanded = profilePronounsExpanded;
    this.profileSexualIdentityContainer = profileSexualIdentityContainer;
    this.profileSexualIdentityLayout = profileSexualIdentityLayout;
    this.profileSwoop = profileSwoop;
    this.profileTagLayout = profileTagLayout;
    this.profileTopArtistsContainer = profileTopArtistsContainer;
    this.profileViewEventsButton = profileViewEventsButton;
    this.profileViewPostsButton = profileViewPostsButton;
    this.rightOverlay = rightOverlay;
    this.shareBlockProfileView = shareBlockProfileView;
    this.viewFriendsButton = viewFriendsButton;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout. The narrowing holds because bind casts
   * the root to FrameLayout before the constructor runs.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument overload with no parent and no attachment. The root therefore
   * gets no layout params generated from a parent, and the caller must add it to a container
   * itself.
   */
  @NonNull
  public static ExpandedProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent that is given supplies layout params for the root even when attachToParent is false.
   * When attachToParent is true the parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ExpandedProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. Inflating with attachment
    // would return the parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.expanded_profile_view, parent, false);
    // The root is added before bind runs, so it is already in the parent's hierarchy even if bind
    // then throws for a missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from a layout that carries every id below. The root itself must be
   * a FrameLayout, or the cast at the end throws ClassCastException. If the root is not a
   * ViewGroup at all, the very first lookup finds nothing, and the exception names btnLike.
   */
  @NonNull
  public static ExpandedProfileViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets each null check jump straight to the error path with break. The
    // success path returns from inside the block, so code after it runs only after a break.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both btnLike and
      // viewFriendsButton were absent, the message would name btnLike and the later one would
      // never be checked.
      id = R.id.btnLike;
      // findChildViewById searches the subtrees of the root's children, not the root itself, and
      // returns the first match in child order. The typed local depends on a cast, so a view of
      // the wrong class under this id throws ClassCastException on this line instead of reaching
      // the null check.
      ImageButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.expandedView;
      NestedScrollView expandedView = ViewBindings.findChildViewById(rootView, id);
      if (expandedView == null) {
        break missingId;
      }

      id = R.id.expandedViewBottom;
      LinearLayout expandedViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (expandedViewBottom == null) {
        break missingId;
      }

      id = R.id.expandedViewParentFrame;
      FrameLayout expandedViewParentFrame = ViewBindings.findChildViewById(rootView, id);
      if (expandedViewParentFrame == null) {
        break missingId;
      }

      id = R.id.floatingSkipLikeActionContainer;
      ConstraintLayout floatingSkipLikeActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatingSkipLikeActionContainer == null) {
        break missingId;
      }

      id = R.id.funFactContainer;
      LinearLayout funFactContainer = ViewBindings.findChildViewById(rootView, id);
      if (funFactContainer == null) {
        break missingId;
      }

      id = R.id.funFactLayout;
      FlowLayout funFactLayout = ViewBindings.findChildViewById(rootView, id);
      if (funFactLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator2 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.instagramLinkedView;
      InstagramLinkedView instagramLinkedView = ViewBindings.findChildViewById(rootView, id);
      if (instagramLinkedView == null) {
        break missingId;
      }

      // Uses the id left_overlay although the local and the field are named leftOverlay. This line
      // is the only place that ties the id to the name, so searching the layout for leftOverlay
      // finds nothing.
      id = R.id.left_overlay;
      ImageView leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.newProfileEmptyBottomView;
      View newProfileEmptyBottomView = ViewBindings.findChildViewById(rootView, id);
      if (newProfileEmptyBottomView == null) {
        break missingId;
      }

      id = R.id.newProfileLikeButton;
      ImageView newProfileLikeButton = ViewBindings.findChildViewById(rootView, id);
      if (newProfileLikeButton == null) {
        break missingId;
      }

      id = R.id.newProfileLikeCardView;
      CardView newProfileLikeCardView = ViewBindings.findChildViewById(rootView, id);
      if (newProfileLikeCardView == null) {
        break missingId;
      }

      id = R.id.newProfileSkipCardView;
      CardView newProfileSkipCardView = ViewBindings.findChildViewById(rootView, id);
      if (newProfileSkipCardView == null) {
        break missingId;
      }

      id = R.id.pridePinsView;
      PridePinsView pridePinsView = ViewBindings.findChildViewById(rootView, id);
      if (pridePinsView == null) {
        break missingId;
      }

      id = R.id.profileAboutDescription;
      TextView profileAboutDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileAboutDescription == null) {
        break missingId;
      }

      id = R.id.profileAboutMeTitle;
      TextView profileAboutMeTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileAboutMeTitle == null) {
        break missingId;
      }

      // An included layout is first found as a plain View, so the null check can report this outer
      // id. The nested binding is built from that subtree only after the check passes.
      id = R.id.profileAnswer1;
      View profileAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (profileAnswer1 == null) {
        break missingId;
      }
      // Each answer item gets its own ItemProfileAnswerBinding from its own subtree root. The six
      // copies are therefore told apart by the outer ids profileAnswer1 to profileAnswer6, not by
      // anything inside them.
      ItemProfileAnswerBinding binding_profileAnswer1 = ItemProfileAnswerBinding.bind(profileAnswer1);

      id = R.id.profileAnswer2;
      View profileAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (profileAnswer2 == null) {
        break missingId;
      }
      ItemProfileAnswerBinding binding_profileAnswer2 = ItemProfileAnswerBinding.bind(profileAnswer2);

      id = R.id.profileAnswer3;
      View profileAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (profileAnswer3 == null) {
        break missingId;
      }
      ItemProfileAnswerBinding binding_profileAnswer3 = ItemProfileAnswerBinding.bind(profileAnswer3);

      id = R.id.profileAnswer4;
      View profileAnswer4 = ViewBindings.findChildViewById(rootView, id);
      if (profileAnswer4 == null) {
        break missingId;
      }
      ItemProfileAnswerBinding binding_profileAnswer4 = ItemProfileAnswerBinding.bind(profileAnswer4);

      id = R.id.profileAnswer5;
      View profileAnswer5 = ViewBindings.findChildViewById(rootView, id);
      if (profileAnswer5 == null) {
        break missingId;
      }
      ItemProfileAnswerBinding binding_profileAnswer5 = ItemProfileAnswerBinding.bind(profileAnswer5);

      id = R.id.profileAnswer6;
      View profileAnswer6 = ViewBindings.findChildViewById(rootView, id);
      if (profileAnswer6 == null) {
        break missingId;
      }
      ItemProfileAnswerBinding binding_profileAnswer6 = ItemProfileAnswerBinding.bind(profileAnswer6);

      id = R.id.profileDistance;
      TextView profileDistance = ViewBindings.findChildViewById(rootView, id);
      if (profileDistance == null) {
        break missingId;
      }

      id = R.id.profileDistance2;
      TextView profileDistance2 = ViewBindings.findChildViewById(rootView, id);
      if (profileDistance2 == null) {
        break missingId;
      }

      id = R.id.profileDistanceIcon;
      ImageView profileDistanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileDistanceIcon == null) {
        break missingId;
      }

      id = R.id.profileDistanceIcon2;
      ImageView profileDistanceIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (profileDistanceIcon2 == null) {
        break missingId;
      }

      id = R.id.profileExpandIcon;
      ImageView profileExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileExpandIcon == null) {
        break missingId;
      }

      id = R.id.profileFriendButtonContainer;
      ProfileFriendContainer profileFriendButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileFriendButtonContainer == null) {
        break missingId;
      }

      id = R.id.profileFriendCountsText;
      TextView profileFriendCountsText = ViewBindings.findChildViewById(rootView, id);
      if (profileFriendCountsText == null) {
        break missingId;
      }

      id = R.id.profileGenderIdentityContainer;
      LinearLayout profileGenderIdentityContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileGenderIdentityContainer == null) {
        break missingId;
      }

      id = R.id.profileGenderIdentityLayout;
      FlowLayout profileGenderIdentityLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileGenderIdentityLayout == null) {
        break missingId;
      }

      id = R.id.profileHighlightTagView;
      ProfileHighlightTagView profileHighlightTagView = ViewBindings.findChildViewById(rootView, id);
      if (profileHighlightTagView == null) {
        break missingId;
      }

      id = R.id.profileImagesCardWrapper;
      CardView profileImagesCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (profileImagesCardWrapper == null) {
        break missingId;
      }

      id = R.id.profileImagesRecyclerView;
      RecyclerView profileImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.profileImagesViewPagerContainer;
      ConstraintLayout profileImagesViewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileImagesViewPagerContainer == null) {
        break missingId;
      }

      id = R.id.profileImagesViewPagerLeftBtn;
      View profileImagesViewPagerLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileImagesViewPagerLeftBtn == null) {
        break missingId;
      }

      id = R.id.profileImagesViewPagerRightBtn;
      View profileImagesViewPagerRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileImagesViewPagerRightBtn == null) {
        break missingId;
      }

      id = R.id.profileInformationContainer;
      ConstraintLayout profileInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileInformationContainer == null) {
        break missingId;
      }

      id = R.id.profileLookingForContainer;
      LinearLayout profileLookingForContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileLookingForContainer == null) {
        break missingId;
      }

      id = R.id.profileLookingForLayout;
      FlowLayout profileLookingForLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLookingForLayout == null) {
        break missingId;
      }

      id = R.id.profileNameTextView;
      TextView profileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTextView == null) {
        break missingId;
      }

      id = R.id.profileNameTextView2;
      TextView profileNameTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTextView2 == null) {
        break missingId;
      }

      id = R.id.profileNameVerificationBadge;
      ImageView profileNameVerificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (profileNameVerificationBadge == null) {
        break missingId;
      }

      id = R.id.profileNameVerificationBadge2;
      ImageView profileNameVerificationBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (profileNameVerificationBadge2 == null) {
        break missingId;
      }

      id = R.id.profilePronouns;
      TextView profilePronouns = ViewBindings.findChildViewById(rootView, id);
      if (profilePronouns == null) {
        break missingId;
      }

      id = R.id.profilePronounsExpanded;
      TextView profilePronounsExpanded = ViewBindings.findChildViewById(rootView, id);
      if (profilePronounsExpanded == null) {
        break missingId;
      }

      id = R.id.profileSexualIdentityContainer;
      LinearLayout profileSexualIdentityContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileSexualIdentityContainer == null) {
        break missingId;
      }

      id = R.id.profileSexualIdentityLayout;
      FlowLayout profileSexualIdentityLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileSexualIdentityLayout == null) {
        break missingId;
      }

      id = R.id.profileSwoop;
      ImageView profileSwoop = ViewBindings.findChildViewById(rootView, id);
      if (profileSwoop == null) {
        break missingId;
      }

      id = R.id.profileTagLayout;
      ConstraintLayout profileTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileTagLayout == null) {
        break missingId;
      }

      // Follows the same pattern as the answer items: find the include's root as a plain View,
      // check it, then wrap it.
      id = R.id.profileTopArtistsContainer;
      View profileTopArtistsContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileTopArtistsContainer == null) {
        break missingId;
      }
      // Built before the remaining lookups, so this nested binding is created even when a later
      // lookup fails and the whole binding is thrown away.
      EditTopArtistsContainerBinding binding_profileTopArtistsContainer = EditTopArtistsContainerBinding.bind(profileTopArtistsContainer);

      id = R.id.profileViewEventsButton;
      Button profileViewEventsButton = ViewBindings.findChildViewById(rootView, id);
      if (profileViewEventsButton == null) {
        break missingId;
      }

      id = R.id.profileViewPostsButton;
      Button profileViewPostsButton = ViewBindings.findChildViewById(rootView, id);
      if (profileViewPostsButton == null) {
        break missingId;
      }

      // Like left_overlay above, this snake-case id differs from the camel-case local and field
      // name rightOverlay.
      id = R.id.right_overlay;
      ImageView rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.shareBlockProfileView;
      ShareBlockProfileView shareBlockProfileView = ViewBindings.findChildViewById(rootView, id);
      if (shareBlockProfileView == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every lookup above found a view of the
      // expected type.
      id = R.id.viewFriendsButton;
      Button viewFriendsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewFriendsButton == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw include views, in the answer and top-artists
      // positions. The (FrameLayout) cast is the only check on the root's own type.
      return new ExpandedProfileViewBinding((FrameLayout) rootView, btnLike, contentLayout,
          expandedView, expandedViewBottom, expandedViewParentFrame, floatingSkipLikeActionContainer,
          funFactContainer, funFactLayout, indicator, instagramLinkedView, leftOverlay,
          newProfileEmptyBottomView, newProfileLikeButton, newProfileLikeCardView,
          newProfileSkipCardView, pridePinsView, profileAboutDescription, profileAboutMeTitle,
          binding_profileAnswer1, binding_profileAnswer2, binding_profileAnswer3,
          binding_profileAnswer4, binding_profileAnswer5, binding_profileAnswer6, profileDistance,
          profileDistance2, profileDistanceIcon, profileDistanceIcon2, profileExpandIcon,
          profileFriendButtonContainer, profileFriendCountsText, profileGenderIdentityContainer,
          profileGenderIdentityLayout, profileHighlightTagView, profileImagesCardWrapper,
          profileImagesRecyclerView, profileImagesViewPagerContainer,
          profileImagesViewPagerLeftBtn, profileImagesViewPagerRightBtn,
          profileInformationContainer, profileLookingForContainer, profileLookingForLayout,
          profileNameTextView, profileNameTextView2, profileNameVerificationBadge,
          profileNameVerificationBadge2, profilePronouns, profilePronounsExpanded,
          profileSexualIdentityContainer, profileSexualIdentityLayout, profileSwoop,
          profileTagLayout, binding_profileTopArtistsContainer, profileViewEventsButton,
          profileViewPostsButton, rightOverlay, shareBlockProfileView, viewFriendsButton);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into a full name of the form package:id/entry; for example, it ends in id/btnLike
    // when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException instead of returning null. A layout that no
    // longer matches this class therefore fails at bind time, not later when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
