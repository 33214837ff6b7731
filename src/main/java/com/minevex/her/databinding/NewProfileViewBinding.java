/*
 * Wraps one inflated new_profile_view layout and holds typed references to its required child
 * views, so callers reach each view through a field instead of repeated id lookups. Both inflate
 * overloads inflate the layout and hand its root to bind. Bind finds every required child by id,
 * wraps six answer children and the top-artists child in their own binding objects, and passes
 * everything to the private constructor. If a required id is missing, bind stops at the first one
 * and throws a NullPointerException naming it, so no partly filled instance is ever built. All
 * fields are final and set once in the constructor, and the object keeps no other state.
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

import com.minevex.coreui.GradientBorderPill;
import com.minevex.coreui.views.InstagramLinkedView;
import com.minevex.her.R;
import com.minevex.her.profile.ProfileFriendContainer;
import com.minevex.her.profile.ProfileHighlightTagView;
import com.minevex.her.profile.ShareBlockProfileView;
import com.minevex.her.profile.pridepins.PridePinsView;

import me.relex.circleindicator.CircleIndicator2;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot.
 * Once bind returns, every public field is non-null, because bind builds an instance only after
 * each lookup has found a view.
 */
public final class NewProfileViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as FrameLayout because bind casts
   * the root to that class, so a layout whose root is another class never reaches this field.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the id btnLike inside the same view tree as rootView. Like every view field here,
   * it refers to a live view of that tree rather than to a copy.
   */
  @NonNull
  public final ImageButton btnLike;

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

  /**
   * FlowLayout and the other library view types here must match the class declared in the layout.
   * A view with the right id but another class fails at its lookup in bind.
   */
  @NonNull
  public final FlowLayout funFactLayout;

  /**
   * Its type comes from an external indicator library. The lookup in bind only checks that a view
   * with this id exists and can be cast to this class.
   */
  @NonNull
  public final CircleIndicator2 indicator;

  @NonNull
  public final InstagramLinkedView instagramLinkedView;

  /**
   * Bound from the resource id left_overlay, not from an id spelled like the field. A rename in
   * the layout must change the id used in bind, not this field name.
   */
  @NonNull
  public final ImageView leftOverlay;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup. Callers get only
   * View methods without a cast of their own.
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
   * Holds a nested binding rather than a view. Its root was found by id in bind and then wrapped,
   * so code reaches the inner answer views through this object.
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

  /**
   * profileDistance and profileDistance2 are separate ids that bind checks one after the other.
   * Both must exist in the layout; finding one does not satisfy the other.
   */
  @NonNull
  public final TextView profileDistance;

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
  public final GradientBorderPill profileGradientCompletionPill;

  @NonNull
  public final ProfileHighlightTagView profileHighlightTagView;

  @NonNull
  public final RecyclerView profileImagesRecyclerView;

  @NonNull
  public final ConstraintLayout profileImagesViewPagerContainer;

  /**
   * Plain View like its right-hand partner, so the layout may use any view class for these two
   * ids.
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
   * A nested binding wrapped around the child found under profileTopArtistsContainer. It is built
   * the same way as the six answer bindings.
   */
  @NonNull
  public final EditTopArtistsContainerBinding profileTopArtistsContainer;

  @NonNull
  public final Button profileViewEventsButton;

  @NonNull
  public final Button profileViewPostsButton;

  /**
   * Bound from the resource id right_overlay, which is spelled differently from the field, in the
   * same way as leftOverlay.
   */
  @NonNull
  public final ImageView rightOverlay;

  @NonNull
  public final ShareBlockProfileView shareBlockProfileView;

  @NonNull
  public final Button viewFriendsButton;

  /**
   * Private, so an instance can only come from bind, either directly or through inflate. Bind
   * guarantees that every argument is a found, non-null view. The constructor checks nothing
   * itself and only stores each argument.
   */
  private NewProfileViewBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnLike,
      @NonNull NestedScrollView expandedView, @NonNull LinearLayout expandedViewBottom,
      @NonNull FrameLayout expandedViewParentFrame,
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
      @NonNull TextView profileFriendCountsText, @NonNull LinearLayout profileGenderIdentityContainer,
      @NonNull FlowLayout profileGenderIdentityLayout,
      @NonNull GradientBorderPill profileGradientCompletionPill,
      @NonNull ProfileHighlightTagView profileHighlightTagView,
      @NonNull RecyclerView profileImagesRecyclerView,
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
    // Each argument is stored in the field of the same name. Many parameters share a type such as
    // TextView or ImageView, so swapping two arguments in the call in bind would still compile and
    // quietly point fields at the wrong views.
    this.rootView = rootView;
    this.btnLike = btnLike;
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
    // The six answer bindings are stored in the same order bind built them, from profileAnswer1
    // through profileAnswer6. Each wraps the child found under the matching id.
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
    this.profileGradientCompletionPill = profileGradientCompletionPill;
    this.profileHighlightTagView = profileHighlightTagView;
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
    // Receives the wrapped binding, not the raw child view that bind looked up under this id.
    this.profileTopArtistsContainer = profileTopArtistsContainer;
    this.profileViewEventsButton = profileViewEventsButton;
    this.profileViewPostsButton = profileViewPostsButton;
    this.rightOverlay = rightOverlay;
    this.shareBlockProfileView = shareBlockProfileView;
    this.viewFriendsButton = viewFriendsButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root object on every call; no new view is created here.
    return rootView;
  }

  @NonNull
  public static NewProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so with no parent the inflater has nothing to build layout
    // parameters for the root from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added to it by
   * hand. When it is false, parent may be null or non-null and is never changed.
   */
  @NonNull
  public static NewProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when attachToParent is true. That way the inflater
    // returns the layout's own root instead of parent, and bind gets the view it expects. A
    // non-null parent still lets the inflater build fitting layout parameters for that root.
    View root = inflater.inflate(R.layout.new_profile_view, parent, false);
    // The root is attached here, after inflation, so root keeps pointing at the inflated view. If
    // attachToParent is true and parent is null, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after the optional attach. If bind throws for a missing id, the root has already
    // been added to parent by that point.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere. rootView must be a FrameLayout whose tree holds
   * every required id. Otherwise this method throws instead of returning.
   */
  @NonNull
  public static NewProfileViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed lookup leave with a single break. Success returns from
    // inside the block, so the code after it runs only on failure, with id still holding the id
    // that was not found.
    missingId: {
      // The id is assigned before each lookup so the failure path can report it. For example, if
      // btnLike is found but expandedView is not, id is left at R.id.expandedView when the break
      // runs, and the message names that resource.
      id = R.id.btnLike;
      // findChildViewById returns a generic type, so the assignment casts. A view that has this id
      // but another class throws ClassCastException here instead of taking the missing-id path.
      ImageButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      // Each later lookup follows the same three steps: set id, look up the view, break on null. A
      // new required view must copy all three, or a failure would report the previous id.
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

      id = R.id.profileAnswer1;
      // Looked up as a plain View and only then wrapped. The null check comes before the wrap, so
      // the nested bind never receives a null root.
      View profileAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (profileAnswer1 == null) {
        break missingId;
      }
      // The nested bind runs at once, before any later id here is looked up. Any exception it
      // throws for its own children therefore surfaces ahead of the remaining lookups in this
      // method.
      ItemProfileAnswerBinding binding_profileAnswer1 = ItemProfileAnswerBinding.bind(profileAnswer1);

      // The remaining five answers follow the same pattern, each with its own id. The layout must
      // therefore contain six distinct answer views, and the first one missing decides the
      // message.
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

      // Checked right after profileDistance. If both are missing, the message names
      // profileDistance, because it is checked first.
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
      // A custom view class from this app's profile package. The layout must declare this class or
      // a subclass of it under this id.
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

      id = R.id.profileGradientCompletionPill;
      GradientBorderPill profileGradientCompletionPill = ViewBindings.findChildViewById(rootView, id);
      if (profileGradientCompletionPill == null) {
        break missingId;
      }

      id = R.id.profileHighlightTagView;
      ProfileHighlightTagView profileHighlightTagView = ViewBindings.findChildViewById(rootView, id);
      if (profileHighlightTagView == null) {
        break missingId;
      }

      id = R.id.profileImagesRecyclerView;
      // Found like any other child. Nothing here sets an adapter or layout manager on it, so
      // callers must configure it themselves after binding.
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
      // Plain View lookups, like this one and the next, accept any view class under their ids.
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

      id = R.id.profileTopArtistsContainer;
      // Looked up as a plain View so it can be handed to the nested binding. The null check must
      // stay ahead of the wrap on the next line.
      View profileTopArtistsContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileTopArtistsContainer == null) {
        break missingId;
      }
      // Built before the last four lookups. Any exception from this nested bind therefore appears
      // before a missing id among those later views can be reported.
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

      id = R.id.right_overlay;
      // Uses the resource id right_overlay. A layout that renames it reaches the failure path with
      // this id.
      ImageView rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.shareBlockProfileView;
      ShareBlockProfileView shareBlockProfileView = ViewBindings.findChildViewById(rootView, id);
      if (shareBlockProfileView == null) {
        break missingId;
      }

      id = R.id.viewFriendsButton;
      // This is the last lookup. Reaching the return below means every required id resolved to a
      // view of the expected class.
      Button viewFriendsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewFriendsButton == null) {
        break missingId;
      }

      // The cast to FrameLayout is not covered by the lookups above. A root of another class
      // throws ClassCastException here, even after every child was found. The arguments must stay
      // in constructor parameter order, with the wrapped bindings passed in place of the raw
      // answer and top-artists views.
      return new NewProfileViewBinding((FrameLayout) rootView, btnLike, expandedView,
          expandedViewBottom, expandedViewParentFrame, floatingSkipLikeActionContainer,
          funFactContainer, funFactLayout, indicator, instagramLinkedView, leftOverlay,
          newProfileEmptyBottomView, newProfileLikeButton, newProfileLikeCardView,
          newProfileSkipCardView, pridePinsView, profileAboutDescription, profileAboutMeTitle,
          binding_profileAnswer1, binding_profileAnswer2, binding_profileAnswer3,
          binding_profileAnswer4, binding_profileAnswer5, binding_profileAnswer6, profileDistance,
          profileDistance2, profileDistanceIcon, profileDistanceIcon2, profileExpandIcon,
          profileFriendButtonContainer, profileFriendCountsText, profileGenderIdentityContainer,
          profileGenderIdentityLayout, profileGradientCompletionPill, profileHighlightTagView,
          profileImagesRecyclerView, profileImagesViewPagerContainer,
          profileImagesViewPagerLeftBtn, profileImagesViewPagerRightBtn,
          profileInformationContainer, profileLookingForContainer, profileLookingForLayout,
          profileNameTextView, profileNameTextView2, profileNameVerificationBadge,
          profileNameVerificationBadge2, profilePronouns, profilePronounsExpanded,
          profileSexualIdentityContainer, profileSexualIdentityLayout, profileSwoop,
          profileTagLayout, binding_profileTopArtistsContainer, profileViewEventsButton,
          profileViewPostsButton, rightOverlay, shareBlockProfileView, viewFriendsButton);
    }
    // Reached only through a break. getResourceName turns the integer id into its full resource
    // name, which reads better than the bare number in the message. If the id cannot be resolved,
    // it throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with empty fields. The
    // resource name is appended to the fixed prefix, so the message names exactly one missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
