/*
 * Gives typed, non-null handles to the views of the expanded profile layout, whose root is a
 * FrameLayout. inflate builds the view tree from the layout resource and passes its root to bind,
 * and bind can also be called on a tree inflated elsewhere. bind looks up each required child by
 * id in a fixed order, wraps the seven included blocks (six answer items and the top-artists
 * container) in their own binding objects, and hands everything to the private constructor, which
 * only stores it. If any lookup comes back empty, bind stops at that id and throws a
 * NullPointerException naming it, so a binding object exists only when every field is filled. The
 * object keeps no state beyond these final references and makes no calls after construction.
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

import com.minevex.coreui.profile.ProfileElement;
import com.minevex.her.R;
import com.minevex.her.profile.ShareBlockProfileView;
import com.minevex.her.profile.pridepins.PridePinsView;

import me.relex.circleindicator.CircleIndicator2;

import org.apmem.tools.layouts.FlowLayout;

/**
 * All fields are final and set once in the constructor, so one instance stays tied to one view
 * tree for its whole life. The referenced views are still mutable, so callers change text,
 * visibility and listeners through these fields. A tree re-inflated later needs a new instance
 * from bind.
 */
public final class ExpandedProfileV3ViewBinding implements ViewBinding {
  /**
   * Holds the outermost view of the layout, which is the exact View that was passed to bind. It is
   * private and read only through getRoot, while every other view is exposed as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnLike;

  @NonNull
  public final ProfileElement cannabisItem;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProfileElement dietItem;

  @NonNull
  public final ProfileElement drinkingItem;

  @NonNull
  public final LinearLayout expandedViewBottom;

  @NonNull
  public final ProfileElement familyPrefsItem;

  @NonNull
  public final ConstraintLayout floatingSkipLikeActionContainer;

  @NonNull
  public final ProfileElement heightItem;

  @NonNull
  public final ProfileElement hometownItem;

  @NonNull
  public final CircleIndicator2 indicator;

  @NonNull
  public final TextView keyInfoHeader;

  /**
   * Bound from the resource id left_overlay, not leftOverlay, so searching the layout for the
   * field name will not find it. rightOverlay follows the same pattern with right_overlay.
   */
  @NonNull
  public final ImageView leftOverlay;

  @NonNull
  public final LinearLayout linearLayoutAboutMe;

  @NonNull
  public final ProfileElement lookingForItem;

  /**
   * Typed as plain View, so only View methods are available on it without a cast. The two pager
   * button fields further down are typed the same way.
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
  public final ProfileElement petsItem;

  @NonNull
  public final ProfileElement politicalItem;

  @NonNull
  public final LinearLayout pridePinsContainer;

  @NonNull
  public final PridePinsView pridePinsView;

  @NonNull
  public final TextView profileAboutDescription;

  @NonNull
  public final TextView profileAboutMeTitle;

  /**
   * Holds a binding object for an included block rather than the raw View. The views inside the
   * answer item are reached through this object, and the same applies to the five other answer
   * fields.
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
  public final ConstraintLayout profileBasicInfoContainer;

  @NonNull
  public final FlowLayout profileBasicInfoFlowLayout;

  @NonNull
  public final TextView profileCity;

  @NonNull
  public final ImageView profileCityIcon;

  @NonNull
  public final TextView profileDistance;

  @NonNull
  public final ImageView profileDistanceIcon;

  @NonNull
  public final CardView profileImagesCardWrapper;

  @NonNull
  public final RecyclerView profileImagesRecyclerView;

  @NonNull
  public final ConstraintLayout profileImagesViewPagerContainer;

  @NonNull
  public final View profileImagesViewPagerLeftBtn;

  @NonNull
  public final View profileImagesViewPagerRightBtn;

  @NonNull
  public final ConstraintLayout profileInformationContainer;

  @NonNull
  public final LinearLayout profileInterestsContainer;

  @NonNull
  public final FlowLayout profileInterestsFlowLayout;

  @NonNull
  public final ConstraintLayout profileLifestyleContainer;

  @NonNull
  public final TextView profileLifestyleHeader;

  @NonNull
  public final ImageView profileNameReportingFlag;

  @NonNull
  public final ImageView profileNameRewindIcon;

  @NonNull
  public final TextView profileNameTextView;

  @NonNull
  public final ImageView profileNameVerificationBadge;

  @NonNull
  public final NestedScrollView profileNestedScrollView;

  @NonNull
  public final LinearLayout profilePridePinsLayout;

  @NonNull
  public final ConstraintLayout profileTagLayout;

  /**
   * Typed as EditTopArtistsContainerBinding, so the top-artists block is used through that
   * binding's own fields and not as a plain View.
   */
  @NonNull
  public final EditTopArtistsContainerBinding profileTopArtistsContainer;

  @NonNull
  public final Button profileViewEventsButton;

  @NonNull
  public final Button profileViewPostsButton;

  @NonNull
  public final ProfileElement pronounsGenderItem;

  @NonNull
  public final ProfileElement relationshipStyleItem;

  @NonNull
  public final ProfileElement religionItem;

  @NonNull
  public final ImageView rightOverlay;

  @NonNull
  public final ProfileElement sexualPrefsItem;

  @NonNull
  public final ShareBlockProfileView shareBlockProfileView;

  @NonNull
  public final ProfileElement smokingItem;

  @NonNull
  public final TextView textViewPridePinsAddYours;

  @NonNull
  public final ProfileElement zodiacItem;

  private ExpandedProfileV3ViewBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnLike,
      @NonNull ProfileElement cannabisItem, @NonNull ConstraintLayout contentLayout,
      @NonNull ProfileElement dietItem, @NonNull ProfileElement drinkingItem,
      @NonNull LinearLayout expandedViewBottom, @NonNull ProfileElement familyPrefsItem,
      @NonNull ConstraintLayout floatingSkipLikeActionContainer, @NonNull ProfileElement heightItem,
      @NonNull ProfileElement hometownItem, @NonNull CircleIndicator2 indicator,
      @NonNull TextView keyInfoHeader, @NonNull ImageView leftOverlay,
      @NonNull LinearLayout linearLayoutAboutMe, @NonNull ProfileElement lookingForItem,
      @NonNull View newProfileEmptyBottomView, @NonNull ImageView newProfileLikeButton,
      @NonNull CardView newProfileLikeCardView, @NonNull CardView newProfileSkipCardView,
      @NonNull ProfileElement petsItem, @NonNull ProfileElement politicalItem,
      @NonNull LinearLayout pridePinsContainer, @NonNull PridePinsView pridePinsView,
      @NonNull TextView profileAboutDescription, @NonNull TextView profileAboutMeTitle,
      @NonNull ItemProfileAnswerBinding profileAnswer1,
      @NonNull ItemProfileAnswerBinding profileAnswer2,
      @NonNull ItemProfileAnswerBinding profileAnswer3,
      @NonNull ItemProfileAnswerBinding profileAnswer4,
      @NonNull ItemProfileAnswerBinding profileAnswer5,
      @NonNull ItemProfileAnswerBinding profileAnswer6,
      @NonNull ConstraintLayout profileBasicInfoContainer,
      @NonNull FlowLayout profileBasicInfoFlowLayout, @NonNull TextView profileCity,
      @NonNull ImageView profileCityIcon, @NonNull TextView profileDistance,
      @NonNull ImageView profileDistanceIcon, @NonNull CardView profileImagesCardWrapper,
      @NonNull RecyclerView profileImagesRecyclerView,
      @NonNull ConstraintLayout profileImagesViewPagerContainer,
      @NonNull View profileImagesViewPagerLeftBtn,
      @NonNull View profileImagesViewPagerRightBtn,
      @NonNull ConstraintLayout profileInformationContainer,
      @NonNull LinearLayout profileInterestsContainer,
      @NonNull FlowLayout profileInterestsFlowLayout,
      @NonNull ConstraintLayout profileLifestyleContainer, @NonNull TextView profileLifestyleHeader,
      @NonNull ImageView profileNameReportingFlag, @NonNull ImageView profileNameRewindIcon,
      @NonNull TextView profileNameTextView, @NonNull ImageView profileNameVerificationBadge,
      @NonNull NestedScrollView profileNestedScrollView,
      @NonNull LinearLayout profilePridePinsLayout, @NonNull ConstraintLayout profileTagLayout,
      @NonNull EditTopArtistsContainerBinding profileTopArtistsContainer,
      @NonNull Button profileViewEventsButton, @NonNull Button profileViewPostsButton,
      @NonNull ProfileElement pronounsGenderItem, @NonNull ProfileElement relationshipStyleItem,
      @NonNull ProfileElement religionItem, @NonNull ImageView rightOverlay,
      @NonNull ProfileElement sexualPrefsItem, @NonNull ShareBlockProfileView shareBlockProfileView,
      @NonNull ProfileElement smokingItem, @NonNull TextView textViewPridePinsAddYours,
      @NonNull ProfileElement zodiacItem) {
    // Each final field must be assigned exactly once here, or the class will not compile. A new
    // view added to the layout therefore needs a field, a parameter, this assignment and a
    // matching argument in bind.
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.cannabisItem = cannabisItem;
    this.contentLayout = contentLayout;
    this.dietItem = dietItem;
    this.drinkingItem = drinkingItem;
    this.expandedViewBottom = expandedViewBottom;
    this.familyPrefsItem = familyPrefsItem;
    this.floatingSkipLikeActionContainer = floatingSkipLikeActionContainer;
    this.heightItem = heightItem;
    this.hometownItem = hometownItem;
    this.indicator = indicator;
    this.keyInfoHeader = keyInfoHeader;
    this.leftOverlay = leftOverlay;
    this.linearLayoutAboutMe = linearLayoutAboutMe;
    this.lookingForItem = lookingForItem;
    this.newProfileEmptyBottomView = newProfileEmptyBottomView;
    this.newProfileLikeButton = newProfileLikeButton;
    this.newProfileLikeCardView = newProfileLikeCardView;
    this.newProfileSkipCardView = newProfileSkipCardView;
    this.petsItem = petsItem;
    this.politicalItem = politicalItem;
    this.pridePinsContainer = pridePinsContainer;
    this.pridePinsView = pridePinsView;
    this.profileAboutDescription = profileAboutDescription;
    this.profileAboutMeTitle = profileAboutMeTitle;
    this.profileAnswer1 = profileAnswer1;
    this.profileAnswer2 = profileAnswer2;
    this.profileAnswer3 = profileAnswer3;
    this.profileAnswer4 = profileAnswer4;
    this.profileAnswer5 = profileAnswer5;
    this.profileAnswer6 = profileAnswer6;
    this.profileBasicInfoContainer = profileBasicInfoContainer;
    this.profileBasicInfoFlowLayout = profileBasicInfoFlowLayout;
    this.profileCity = profileCity;
    this.profileCityIcon = profileCityIcon;
    this.profileDistance = profileDistance;
    this.profileDistanceIcon = profileDistanceIcon;
    this.profileImagesCardWrapper = profileImagesCardWrapper;
    this.profileImagesRecyclerView = profileImagesRecyclerView;
    this.profileImagesViewPagerContainer = profileImagesViewPagerContainer;
    this.profileImagesViewPagerLeftBtn = profileImagesViewPagerLeftBtn;
    this.profileImagesViewPagerRightBtn = profileImagesViewPagerRightBtn;
    this.profileInformationContainer = profileInformationContainer;
    this.profileInterestsContainer = profileInterestsContainer;
    this.profileInterestsFlowLayout = profileInterestsFlowLayout;
    this.profileLifestyleContainer = profileLifestyleContainer;
    this.profileLifestyleHeader = profileLifestyleHeader;
    this.profileNameReportingFlag = profileNameReportingFlag;
    this.profileNameRewindIcon = profileNameRewindIcon;
    this.profileNameTextView = profileNameTextView;
    this.profileNameVerificationBadge = profileNameVerificationBadge;
    this.profileNestedScrollView = profileNestedScrollView;
    this.profilePridePinsLayout = profilePridePinsLayout;
    this.profileTagLayout = profileTagLayout;
    this.profileTopArtistsContainer = profileTopArtistsContainer;
    this.profileViewEventsButton = profileViewEventsButton;
    this.profileViewPostsButton = profileViewPostsButton;
    this.pronounsGenderItem = pronounsGenderItem;
    this.relationshipStyleItem = relationshipStyleItem;
    this.religionItem = religionItem;
    this.rightOverlay = rightOverlay;
    this.sexualPrefsItem = sexualPrefsItem;
    this.shareBlockProfileView = shareBlockProfileView;
    this.smokingItem = smokingItem;
    this.textViewPridePinsAddYours = textViewPridePinsAddYours;
    this.zodiacItem = zodiacItem;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower FrameLayout return type, which Java allows for
   * an override. The cast to FrameLayout happened earlier, when bind built the object.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater ignores the root element's layout_ attributes when no
   * parent is given, so the caller must set suitable LayoutParams before adding the returned root
   * to a container.
   */
  @NonNull
  public static ExpandedProfileV3ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, LayoutInflater builds LayoutParams for the root from the parent's type and the
   * layout's layout_ attributes. attachToParent set to true requires a non-null parent, because
   * addView is then called on it directly.
   */
  @NonNull
  public static ExpandedProfileV3ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach. Passing true
    // would make inflate return the parent instead of the layout's own root, and bind would then
    // search from the wrong view and cast the parent to FrameLayout.
    View root = inflater.inflate(R.layout.expanded_profile_v3_view, parent, false);
    // Attaching happens here instead, after inflation, so the root already carries the
    // LayoutParams generated for this parent when addView runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs only after any attaching, so an id that is missing from the layout raises its
    // exception with the root already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any View, but it must be the root of this layout and that root must be a FrameLayout,
   * or the cast in the final return throws ClassCastException. The lookups search the descendants
   * of rootView, so rootView does not have to be attached to a window when bind is called.
   */
  @NonNull
  public static ExpandedProfileV3ViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id of the failed lookup is still in scope
    // after a break. It is reassigned before every lookup, which keeps it equal to the id being
    // searched at the moment a break happens.
    int id;
    // Java lets a plain labeled block be left with break, and that is used here as an early exit
    // without an exception per lookup. The lookup order sets which missing id gets reported: if
    // both btnLike and zodiacItem were absent, only btnLike would appear in the message.
    missingId: {
      id = R.id.btnLike;
      // findChildViewById is generic, so the result is cast to the declared local type at this
      // assignment. A view that exists under this id but is not an ImageButton therefore fails
      // here with ClassCastException, not with the missing-id exception.
      ImageButton btnLike = ViewBindings.findChildViewById(rootView, id);
      // Only a null result leaves the block. A view whose visibility is gone or invisible is still
      // found and bound.
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.cannabisItem;
      ProfileElement cannabisItem = ViewBindings.findChildViewById(rootView, id);
      if (cannabisItem == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dietItem;
      ProfileElement dietItem = ViewBindings.findChildViewById(rootView, id);
      if (dietItem == null) {
        break missingId;
      }

      id = R.id.drinkingItem;
      ProfileElement drinkingItem = ViewBindings.findChildViewById(rootView, id);
      if (drinkingItem == null) {
        break missingId;
      }

      id = R.id.expandedViewBottom;
      LinearLayout expandedViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (expandedViewBottom == null) {
        break missingId;
      }

      id = R.id.familyPrefsItem;
      ProfileElement familyPrefsItem = ViewBindings.findChildViewById(rootView, id);
      if (familyPrefsItem == null) {
        break missingId;
      }

      id = R.id.floatingSkipLikeActionContainer;
      ConstraintLayout floatingSkipLikeActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatingSkipLikeActionContainer == null) {
        break missingId;
      }

      id = R.id.heightItem;
      ProfileElement heightItem = ViewBindings.findChildViewById(rootView, id);
      if (heightItem == null) {
        break missingId;
      }

      id = R.id.hometownItem;
      ProfileElement hometownItem = ViewBindings.findChildViewById(rootView, id);
      if (hometownItem == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator2 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.keyInfoHeader;
      TextView keyInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (keyInfoHeader == null) {
        break missingId;
      }

      // The resource id is left_overlay while the local and field are leftOverlay. Renaming the id
      // in the layout means changing this R.id reference, but not the field name.
      id = R.id.left_overlay;
      ImageView leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.linearLayoutAboutMe;
      LinearLayout linearLayoutAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAboutMe == null) {
        break missingId;
      }

      id = R.id.lookingForItem;
      ProfileElement lookingForItem = ViewBindings.findChildViewById(rootView, id);
      if (lookingForItem == null) {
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

      id = R.id.petsItem;
      ProfileElement petsItem = ViewBindings.findChildViewById(rootView, id);
      if (petsItem == null) {
        break missingId;
      }

      id = R.id.politicalItem;
      ProfileElement politicalItem = ViewBindings.findChildViewById(rootView, id);
      if (politicalItem == null) {
        break missingId;
      }

      id = R.id.pridePinsContainer;
      LinearLayout pridePinsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pridePinsContainer == null) {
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

      // An included layout is found as a plain View under the id given on its include tag, and
      // only then is its binding created.
      id = R.id.profileAnswer1;
      View profileAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (profileAnswer1 == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the answer item is bound before the
      // remaining lookups. Any exception from ItemProfileAnswerBinding.bind surfaces from here,
      // before the later ids are searched.
      ItemProfileAnswerBinding profileAnswer1Binding = ItemProfileAnswerBinding.bind(profileAnswer1);

      id = R.id.profileAnswer2;
      View profileAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (profileAnswer2 == null) {
        break missingId;
      }
      ItemProfileAnswerBinding profileAnswer2Binding = ItemProfileAnswerBinding.bind(profileAnswer2);

      id = R.id.profileAnswer3;
      View profileAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (profileAnswer3 == null) {
        break missingId;
      }
      ItemProfileAnswerBinding profileAnswer3Binding = ItemProfileAnswerBinding.bind(profileAnswer3);

      id = R.id.profileAnswer4;
      View profileAnswer4 = ViewBindings.findChildViewById(rootView, id);
      if (profileAnswer4 == null) {
        break missingId;
      }
      ItemProfileAnswerBinding profileAnswer4Binding = ItemProfileAnswerBinding.bind(profileAnswer4);

      id = R.id.profileAnswer5;
      View profileAnswer5 = ViewBindings.findChildViewById(rootView, id);
      if (profileAnswer5 == null) {
        break missingId;
      }
      ItemProfileAnswerBinding profileAnswer5Binding = ItemProfileAnswerBinding.bind(profileAnswer5);

      id = R.id.profileAnswer6;
      View profileAnswer6 = ViewBindings.findChildViewById(rootView, id);
      if (profileAnswer6 == null) {
        break missingId;
      }
      ItemProfileAnswerBinding profileAnswer6Binding = ItemProfileAnswerBinding.bind(profileAnswer6);

      id = R.id.profileBasicInfoContainer;
      ConstraintLayout profileBasicInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileBasicInfoContainer == null) {
        break missingId;
      }

      id = R.id.profileBasicInfoFlowLayout;
      FlowLayout profileBasicInfoFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileBasicInfoFlowLayout == null) {
        break missingId;
      }

      id = R.id.profileCity;
      TextView profileCity = ViewBindings.findChildViewById(rootView, id);
      if (profileCity == null) {
        break missingId;
      }

      id = R.id.profileCityIcon;
      ImageView profileCityIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileCityIcon == null) {
        break missingId;
      }

      id = R.id.profileDistance;
      TextView profileDistance = ViewBindings.findChildViewById(rootView, id);
      if (profileDistance == null) {
        break missingId;
      }

      id = R.id.profileDistanceIcon;
      ImageView profileDistanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileDistanceIcon == null) {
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

      id = R.id.profileInterestsContainer;
      LinearLayout profileInterestsContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileInterestsContainer == null) {
        break missingId;
      }

      id = R.id.profileInterestsFlowLayout;
      FlowLayout profileInterestsFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileInterestsFlowLayout == null) {
        break missingId;
      }

      id = R.id.profileLifestyleContainer;
      ConstraintLayout profileLifestyleContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileLifestyleContainer == null) {
        break missingId;
      }

      id = R.id.profileLifestyleHeader;
      TextView profileLifestyleHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileLifestyleHeader == null) {
        break missingId;
      }

      id = R.id.profileNameReportingFlag;
      ImageView profileNameReportingFlag = ViewBindings.findChildViewById(rootView, id);
      if (profileNameReportingFlag == null) {
        break missingId;
      }

      id = R.id.profileNameRewindIcon;
      ImageView profileNameRewindIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileNameRewindIcon == null) {
        break missingId;
      }

      id = R.id.profileNameTextView;
      TextView profileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTextView == null) {
        break missingId;
      }

      id = R.id.profileNameVerificationBadge;
      ImageView profileNameVerificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (profileNameVerificationBadge == null) {
        break missingId;
      }

      id = R.id.profileNestedScrollView;
      NestedScrollView profileNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (profileNestedScrollView == null) {
        break missingId;
      }

      id = R.id.profilePridePinsLayout;
      LinearLayout profilePridePinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePridePinsLayout == null) {
        break missingId;
      }

      id = R.id.profileTagLayout;
      ConstraintLayout profileTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileTagLayout == null) {
        break missingId;
      }

      // The top-artists block follows the same include pattern as the answer items: look up a
      // plain View, check it for null, then wrap it.
      id = R.id.profileTopArtistsContainer;
      View profileTopArtistsContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileTopArtistsContainer == null) {
        break missingId;
      }
      // The field receives the binding object and not the View found above, which matches the
      // constructor parameter of type EditTopArtistsContainerBinding.
      EditTopArtistsContainerBinding profileTopArtistsContainerBinding = EditTopArtistsContainerBinding.bind(profileTopArtistsContainer);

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

      id = R.id.pronounsGenderItem;
      ProfileElement pronounsGenderItem = ViewBindings.findChildViewById(rootView, id);
      if (pronounsGenderItem == null) {
        break missingId;
      }

      id = R.id.relationshipStyleItem;
      ProfileElement relationshipStyleItem = ViewBindings.findChildViewById(rootView, id);
      if (relationshipStyleItem == null) {
        break missingId;
      }

      id = R.id.religionItem;
      ProfileElement religionItem = ViewBindings.findChildViewById(rootView, id);
      if (religionItem == null) {
        break missingId;
      }

      // Bound from right_overlay, the partner of left_overlay. These two are the only ids in this
      // method written with underscores.
      id = R.id.right_overlay;
      ImageView rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.sexualPrefsItem;
      ProfileElement sexualPrefsItem = ViewBindings.findChildViewById(rootView, id);
      if (sexualPrefsItem == null) {
        break missingId;
      }

      id = R.id.shareBlockProfileView;
      ShareBlockProfileView shareBlockProfileView = ViewBindings.findChildViewById(rootView, id);
      if (shareBlockProfileView == null) {
        break missingId;
      }

      id = R.id.smokingItem;
      ProfileElement smokingItem = ViewBindings.findChildViewById(rootView, id);
      if (smokingItem == null) {
        break missingId;
      }

      id = R.id.textViewPridePinsAddYours;
      TextView textViewPridePinsAddYours = ViewBindings.findChildViewById(rootView, id);
      if (textViewPridePinsAddYours == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every id in the list was found,
      // and each included block was wrapped without throwing.
      id = R.id.zodiacItem;
      ProfileElement zodiacItem = ViewBindings.findChildViewById(rootView, id);
      if (zodiacItem == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order exactly. Many
      // neighbouring parameters share a type, such as ProfileElement, TextView or ImageView, so
      // swapping two of them still compiles but leaves fields pointing at the wrong views. The
      // included blocks are passed as their Binding locals, not as the raw Views.
      return new ExpandedProfileV3ViewBinding((FrameLayout) rootView, btnLike, cannabisItem,
          contentLayout, dietItem, drinkingItem, expandedViewBottom, familyPrefsItem,
          floatingSkipLikeActionContainer, heightItem, hometownItem, indicator, keyInfoHeader,
          leftOverlay, linearLayoutAboutMe, lookingForItem, newProfileEmptyBottomView,
          newProfileLikeButton, newProfileLikeCardView, newProfileSkipCardView, petsItem,
          politicalItem, pridePinsContainer, pridePinsView, profileAboutDescription,
          profileAboutMeTitle, profileAnswer1Binding, profileAnswer2Binding, profileAnswer3Binding,
          profileAnswer4Binding, profileAnswer5Binding, profileAnswer6Binding,
          profileBasicInfoContainer, profileBasicInfoFlowLayout, profileCity, profileCityIcon,
          profileDistance, profileDistanceIcon, profileImagesCardWrapper, profileImagesRecyclerView,
          profileImagesViewPagerContainer, profileImagesViewPagerLeftBtn,
          profileImagesViewPagerRightBtn, profileInformationContainer, profileInterestsContainer,
          profileInterestsFlowLayout, profileLifestyleContainer, profileLifestyleHeader,
          profileNameReportingFlag, profileNameRewindIcon, profileNameTextView,
          profileNameVerificationBadge, profileNestedScrollView, profilePridePinsLayout,
          profileTagLayout, profileTopArtistsContainerBinding, profileViewEventsButton,
          profileViewPostsButton, pronounsGenderItem, relationshipStyleItem, religionItem,
          rightOverlay, sexualPrefsItem, shareBlockProfileView, smokingItem, textViewPridePinsAddYours,
          zodiacItem);
    }
    // Reached only through a break out of the labeled block, because a full pass returns from
    // inside it. The local name missingId does not clash with the label, since Java keeps labels
    // and variables in separate namespaces. getResourceName gives the package:type/entry form, for
    // example com.minevex.her:id/btnLike.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced. It carries the resource
    // name of the first id that could not be found, and no binding object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
