/*
 * Holds typed references to the widgets of the expanded_scrolling_sapphic_profile layout, so
 * callers can reach each widget through a field instead of looking ids up again. A caller either
 * inflates the layout with one of the two inflate methods, which both end in bind, or passes an
 * already inflated root straight to bind. bind looks up every required id under the root in a
 * fixed order. It stops at the first id it cannot find and throws an error naming that id; if all
 * are found, it hands every view to the private constructor. Seven of the entries are included
 * layouts, which are wrapped in their own binding types before being stored, and the root itself
 * must be a CardView.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.minevex.coreui.OutlinedGradientContainer;
import com.minevex.coreui.feelings.FeelingsBubble;
import com.minevex.coreui.profile.ProfileElement;
import com.minevex.her.R;
import com.minevex.her.profile.ShareBlockProfileView;
import com.minevex.her.profile.pridepins.PridePinsView;

import me.relex.circleindicator.CircleIndicator2;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Every field is final and is set exactly once in the private constructor. An instance therefore
 * keeps the same view references for its whole life, even if the views are later detached or
 * replaced in the hierarchy.
 */
public final class ExpandedScrollingSapphicProfileBinding implements ViewBinding {
  /**
   * Root of the layout, typed as CardView because bind casts the view it receives to that class.
   * getRoot exposes it; it is the view callers add to or remove from a container.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Found below the root by R.id.btnLike. Like every view field here, it is non-null in any
   * instance, because bind refuses to build one when a lookup returns null, so callers may use it
   * without a null check.
   */
  @NonNull
  public final ImageButton btnLike;

  /**
   * Fifteen fields share the ProfileElement type. Because they share a type, two of them swapped
   * in the constructor call would still compile but would attach the wrong widget. Keep the field,
   * parameter and argument orders aligned.
   */
  @NonNull
  public final ProfileElement cannabisItem;

  @NonNull
  public final ProfileElement dietItem;

  @NonNull
  public final ProfileElement drinkingItem;

  /**
   * The declared type must match the widget class used for this id in the layout, or a subclass of
   * it. bind assigns the lookup result to this type without checking it first, so a mismatch shows
   * up as a ClassCastException, not as the missing-id error.
   */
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

  /**
   * Typed as the circleindicator library's CircleIndicator2. bind only locates it and does not
   * connect it to profileImagesRecyclerView or to anything else; any such link is made by the
   * caller.
   */
  @NonNull
  public final CircleIndicator2 indicator;

  @NonNull
  public final TextView keyInfoHeader;

  /**
   * The field name is camel case, while the resource id it comes from is left_overlay. A search
   * for the field name will not find the id string, and a search for the id will not find the
   * field.
   */
  @NonNull
  public final ImageView leftOverlay;

  @NonNull
  public final ConstraintLayout likedYouBadge;

  @NonNull
  public final OutlinedGradientContainer likedYouPill;

  @NonNull
  public final LinearLayout linearLayoutAboutMe;

  @NonNull
  public final ProfileElement lookingForItem;

  /**
   * Typed only as View, so only base View methods are available here without a cast. The same
   * holds for the six other View-typed fields, such as the gradient, spacer, guideline and pager
   * button views.
   */
  @NonNull
  public final View newProfileEmptyBottomView;

  @NonNull
  public final ImageView newProfileLikeButton;

  /**
   * One of three CardView children besides the root. It is found by its own id under rootView, so
   * it is a different object from rootView even though both have the same type.
   */
  @NonNull
  public final CardView newProfileLikeCardView;

  @NonNull
  public final CardView newProfileSkipCardView;

  @NonNull
  public final CardView newProfileSuperlikeCardView;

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

  @NonNull
  public final ImageView profileActionButtonsGradient;

  /**
   * Holds the binding object of an included layout, not the included View itself. Its root and
   * children are reached through this object. bind builds it from the view found by
   * R.id.profileAnswer1.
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

  /**
   * Last of six answer slots. Each slot wraps a different view, found by its own id, so the six
   * bindings never share children.
   */
  @NonNull
  public final ItemProfileAnswerBinding profileAnswer6;

  @NonNull
  public final ConstraintLayout profileBasicInfoContainer;

  @NonNull
  public final View profileBlackSpacer;

  @NonNull
  public final TextView profileCity;

  @NonNull
  public final ImageView profileCityIcon;

  @NonNull
  public final View profileContentGuideline;

  @NonNull
  public final TextView profileDistance;

  @NonNull
  public final ImageView profileDistanceIcon;

  /**
   * A view class from the project's core UI package. bind only locates it and passes it on
   * unchanged, with no data or listeners set.
   */
  @NonNull
  public final FeelingsBubble profileFeelingsBubble;

  @NonNull
  public final GradientBorderPill profileGradientCompletionPill;

  @NonNull
  public final View profileImagesGradient;

  @NonNull
  public final View profileImagesGradient2;

  /**
   * Only the reference is held. bind sets no adapter or layout manager, and a RecyclerView without
   * them shows no items, so the caller must configure it before images can appear.
   */
  @NonNull
  public final RecyclerView profileImagesRecyclerView;

  @NonNull
  public final View profileImagesViewPagerLeftBtn;

  @NonNull
  public final View profileImagesViewPagerRightBtn;

  @NonNull
  public final ConstraintLayout profileInformationContainer;

  @NonNull
  public final LinearLayout profileInterestsContainer;

  /**
   * FlowLayout comes from the org.apmem layout library. bind adds no children to it, so any
   * interest chips shown inside are added by code that uses this binding.
   */
  @NonNull
  public final FlowLayout profileInterestsFlowLayout;

  @NonNull
  public final ConstraintLayout profileLifestyleContainer;

  @NonNull
  public final TextView profileLifestyleHeader;

  @NonNull
  public final TextView profileNameTextView;

  @NonNull
  public final ImageView profileNameVerificationBadge;

  @NonNull
  public final NestedScrollView profileNestedScrollView;

  @NonNull
  public final LinearLayout profilePridePinsLayout;

  @NonNull
  public final ImageView profileReportingFlag;

  @NonNull
  public final ImageView profileRewindIcon;

  @NonNull
  public final ConstraintLayout profileTagLayout;

  /**
   * Holds the EditTopArtistsContainerBinding built in bind from the view with id
   * profileTopArtistsContainer. The included view is reached through this binding's own root
   * rather than through a separate View field.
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

  /**
   * Paired with leftOverlay. The field name is again camel case while the resource id is
   * right_overlay.
   */
  @NonNull
  public final ImageView rightOverlay;

  @NonNull
  public final ProfileElement sexualPrefsItem;

  /**
   * A project view type; bind only locates it and changes nothing on it.
   */
  @NonNull
  public final ShareBlockProfileView shareBlockProfileView;

  @NonNull
  public final ProfileElement smokingItem;

  @NonNull
  public final TextView textViewPill;

  @NonNull
  public final TextView textViewPridePinsAddYours;

  @NonNull
  public final CardView transparentBackground;

  /**
   * Last field in the alphabetical id order that all the lists here follow. The field list, the
   * constructor parameters, the assignments and the argument list in bind share that order, and
   * the positional constructor call stays correct only while the orders agree.
   */
  @NonNull
  public final ProfileElement zodiacItem;

  /**
   * Private, so bind is the only path to an instance, and every instance has passed all of bind's
   * null checks. Parameters are positional and many share a type. Their order must match the
   * argument list in bind exactly: swapping two TextView or ProfileElement arguments compiles but
   * wires the wrong widget to a field.
   */
  private ExpandedScrollingSapphicProfileBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnLike, @NonNull ProfileElement cannabisItem,
      @NonNull ProfileElement dietItem, @NonNull ProfileElement drinkingItem,
      @NonNull LinearLayout expandedViewBottom, @NonNull ProfileElement familyPrefsItem,
      @NonNull ConstraintLayout floatingSkipLikeActionContainer,
      @NonNull ProfileElement heightItem, @NonNull ProfileElement hometownItem,
      @NonNull CircleIndicator2 indicator, @NonNull TextView keyInfoHeader,
      @NonNull ImageView leftOverlay, @NonNull ConstraintLayout likedYouBadge,
      @NonNull OutlinedGradientContainer likedYouPill, @NonNull LinearLayout linearLayoutAboutMe,
      @NonNull ProfileElement lookingForItem, @NonNull View newProfileEmptyBottomView,
      @NonNull ImageView newProfileLikeButton, @NonNull CardView newProfileLikeCardView,
      @NonNull CardView newProfileSkipCardView, @NonNull CardView newProfileSuperlikeCardView,
      @NonNull ProfileElement petsItem, @NonNull ProfileElement politicalItem,
      @NonNull LinearLayout pridePinsContainer, @NonNull PridePinsView pridePinsView,
      @NonNull TextView profileAboutDescription, @NonNull TextView profileAboutMeTitle,
      @NonNull ImageView profileActionButtonsGradient,
      @NonNull ItemProfileAnswerBinding profileAnswer1,
      @NonNull ItemProfileAnswerBinding profileAnswer2,
      @NonNull ItemProfileAnswerBinding profileAnswer3,
      @NonNull ItemProfileAnswerBinding profileAnswer4,
      @NonNull ItemProfileAnswerBinding profileAnswer5,
      @NonNull ItemProfileAnswerBinding profileAnswer6,
      @NonNull ConstraintLayout profileBasicInfoContainer, @NonNull View profileBlackSpacer,
      @NonNull TextView profileCity, @NonNull ImageView profileCityIcon,
      @NonNull View profileContentGuideline, @NonNull TextView profileDistance,
      @NonNull ImageView profileDistanceIcon, @NonNull FeelingsBubble profileFeelingsBubble,
      @NonNull GradientBorderPill profileGradientCompletionPill,
      @NonNull View profileImagesGradient, @NonNull View profileImagesGradient2,
      @NonNull RecyclerView profileImagesRecyclerView,
      @NonNull View profileImagesViewPagerLeftBtn, @NonNull View profileImagesViewPagerRightBtn,
      @NonNull ConstraintLayout profileInformationContainer,
      @NonNull LinearLayout profileInterestsContainer,
      @NonNull FlowLayout profileInterestsFlowLayout,
      @NonNull ConstraintLayout profileLifestyleContainer,
      @NonNull TextView profileLifestyleHeader, @NonNull TextView profileNameTextView,
      @NonNull ImageView profileNameVerificationBadge,
      @NonNull NestedScrollView profileNestedScrollView,
      @NonNull LinearLayout profilePridePinsLayout, @NonNull ImageView profileReportingFlag,
      @NonNull ImageView profileRewindIcon, @NonNull ConstraintLayout profileTagLayout,
      @NonNull EditTopArtistsContainerBinding profileTopArtistsContainer,
      @NonNull Button profileViewEventsButton, @NonNull Button profileViewPostsButton,
      @NonNull ProfileElement pronounsGenderItem, @NonNull ProfileElement relationshipStyleItem,
      @NonNull ProfileElement religionItem, @NonNull ImageView rightOverlay,
      @NonNull ProfileElement sexualPrefsItem, @NonNull ShareBlockProfileView shareBlockProfileView,
      @NonNull ProfileElement smokingItem, @NonNull TextView textViewPill,
      @NonNull TextView textViewPridePinsAddYours, @NonNull CardView transparentBackground,
      @NonNull ProfileElement zodiacItem) {
    // Plain assignments with no checks. The non-null promise of the @NonNull fields rests entirely
    // on bind having checked each argument before calling here.
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.cannabisItem = cannabisItem;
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
    this.likedYouBadge = likedYouBadge;
    this.likedYouPill = likedYouPill;
    this.linearLayoutAboutMe = linearLayoutAboutMe;
    this.lookingForItem = lookingForItem;
    this.newProfileEmptyBottomView = newProfileEmptyBottomView;
    this.newProfileLikeButton = newProfileLikeButton;
    this.newProfileLikeCardView = newProfileLikeCardView;
    this.newProfileSkipCardView = newProfileSkipCardView;
    this.newProfileSuperlikeCardView = newProfileSuperlikeCardView;
    this.petsItem = petsItem;
    this.politicalItem = politicalItem;
    this.pridePinsContainer = pridePinsContainer;
    this.pridePinsView = pridePinsView;
    this.profileAboutDescription = profileAboutDescription;
    this.profileAboutMeTitle = profileAboutMeTitle;
    this.profileActionButtonsGradient = profileActionButtonsGradient;
    // The six answer fields receive binding objects, not views. This matches the nested bind calls
    // that bind makes for each included layout.
    this.profileAnswer1 = profileAnswer1;
    this.profileAnswer2 = profileAnswer2;
    this.profileAnswer3 = profileAnswer3;
    this.profileAnswer4 = profileAnswer4;
    this.profileAnswer5 = profileAnswer5;
    this.profileAnswer6 = profileAnswer6;
    this.profileBasicInfoContainer = profileBasicInfoContainer;
    this.profileBlackSpacer = profileBlackSpacer;
    this.profileCity = profileCity;
    this.profileCityIcon = profileCityIcon;
    this.profileContentGuideline = profileContentGuideline;
    this.profileDistance = profileDistance;
    this.profileDistanceIcon = profileDistanceIcon;
    this.profileFeelingsBubble = profileFeelingsBubble;
    this.profileGradientCompletionPill = profileGradientCompletionPill;
    this.profileImagesGradient = profileImagesGradient;
    this.profileImagesGradient2 = profileImagesGradient2;
    this.profileImagesRecyclerView = profileImagesRecyclerView;
    this.profileImagesViewPagerLeftBtn = profileImagesViewPagerLeftBtn;
    this.profileImagesViewPagerRightBtn = profileImagesViewPagerRightBtn;
    this.profileInformationContainer = profileInformationContainer;
    this.profileInterestsContainer = profileInterestsContainer;
    this.profileInterestsFlowLayout = profileInterestsFlowLayout;
    this.profileLifestyleContainer = profileLifestyleContainer;
    this.profileLifestyleHeader = profileLifestyleHeader;
    this.profileNameTextView = profileNameTextView;
    this.profileNameVerificationBadge = profileNameVerificationBadge;
    this.profileNestedScrollView = profileNestedScrollView;
    this.profilePridePinsLayout = profilePridePinsLayout;
    this.profileReportingFlag = profileReportingFlag;
    this.profileRewindIcon = profileRewindIcon;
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
    this.textViewPill = textViewPill;
    this.textViewPridePinsAddYours = textViewPridePinsAddYours;
    this.transparentBackground = transparentBackground;
    this.zodiacItem = zodiacItem;
  }

  /**
   * Meets the ViewBinding contract with a narrower CardView return type, so callers get the card
   * without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attach. With a null parent, layout attributes on
   * the root element that need a container's LayoutParams are not applied. The caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ExpandedScrollingSapphicProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because the root is passed to parent.addView. When it is false, parent may be null;
   * if given, it is used only to build layout params.
   */
  @NonNull
  public static ExpandedScrollingSapphicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always passing false lets the inflater create LayoutParams of the
    // parent's type for the root but leaves the adding to the next step. The view is therefore
    // attached at most once, and only when the caller asks.
    View root = inflater.inflate(R.layout.expanded_scrolling_sapphic_profile, parent, false);
    // The add happens before bind runs. If bind then throws for a missing id, the root has already
    // been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so the id checks and the CardView cast apply the same
    // way to inflated and pre-existing views.
    return bind(root);
  }

  /**
   * Resolves every required id below rootView and builds a binding only if all are found. Lookups
   * run in alphabetical id order, and each result is assigned to a typed local. A widget whose
   * class differs from the declared type raises a ClassCastException instead of the missing-id
   * error. bind sets no listeners and changes no view; it only collects references.
   */
  @NonNull
  public static ExpandedScrollingSapphicProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup and is set before each search. After a break it still
    // names the id that failed, and the code after the block reads it to build the error message.
    int id;
    // Labeled block that serves as the single exit for every failed lookup. Each null result
    // breaks out of it, skips the return and falls through to the throw. As a result, only the
    // first missing id in this order is reported, even when several are missing.
    missingId: {
      id = R.id.btnLike;
      // findChildViewById searches the descendants of rootView, not rootView itself. If rootView
      // is not a ViewGroup, no child can be found, so this first lookup fails and the error names
      // btnLike.
      ImageButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.cannabisItem;
      ProfileElement cannabisItem = ViewBindings.findChildViewById(rootView, id);
      if (cannabisItem == null) {
        break missingId;
      }

      // Worked example: if only dietItem is missing, btnLike and cannabisItem are found, id is set
      // to R.id.dietItem, the lookup returns null, and the break leaves the block with id still
      // holding dietItem's id.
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

      // The id here is left_overlay, with an underscore. The local and field names are
      // leftOverlay. Renaming the id in the layout requires changing this reference too.
      id = R.id.left_overlay;
      ImageView leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.likedYouBadge;
      ConstraintLayout likedYouBadge = ViewBindings.findChildViewById(rootView, id);
      if (likedYouBadge == null) {
        break missingId;
      }

      id = R.id.likedYouPill;
      OutlinedGradientContainer likedYouPill = ViewBindings.findChildViewById(rootView, id);
      if (likedYouPill == null) {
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

      id = R.id.newProfileSuperlikeCardView;
      CardView newProfileSuperlikeCardView = ViewBindings.findChildViewById(rootView, id);
      if (newProfileSuperlikeCardView == null) {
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

      id = R.id.profileActionButtonsGradient;
      ImageView profileActionButtonsGradient = ViewBindings.findChildViewById(rootView, id);
      if (profileActionButtonsGradient == null) {
        break missingId;
      }

      // Included layouts are first looked up as plain View, because their binding type is not a
      // View. The found view is then wrapped by the binding class's own bind method.
      id = R.id.profileAnswer1;
      View profileAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (profileAnswer1 == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind is never handed null.
      ItemProfileAnswerBinding binding_profileAnswer1 = ItemProfileAnswerBinding.bind(profileAnswer1);

      id = R.id.profileAnswer2;
      View profileAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (profileAnswer2 == null) {
        break missingId;
      }
      // Same lookup-then-wrap step for the second answer slot. Each slot gets its own
      // ItemProfileAnswerBinding instance.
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
      // Sixth and last answer wrapper. Together with the five above it, this fills the six
      // constructor arguments that come right after profileActionButtonsGradient.
      ItemProfileAnswerBinding binding_profileAnswer6 = ItemProfileAnswerBinding.bind(profileAnswer6);

      id = R.id.profileBasicInfoContainer;
      ConstraintLayout profileBasicInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileBasicInfoContainer == null) {
        break missingId;
      }

      id = R.id.profileBlackSpacer;
      View profileBlackSpacer = ViewBindings.findChildViewById(rootView, id);
      if (profileBlackSpacer == null) {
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

      id = R.id.profileContentGuideline;
      View profileContentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (profileContentGuideline == null) {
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

      id = R.id.profileFeelingsBubble;
      FeelingsBubble profileFeelingsBubble = ViewBindings.findChildViewById(rootView, id);
      if (profileFeelingsBubble == null) {
        break missingId;
      }

      id = R.id.profileGradientCompletionPill;
      GradientBorderPill profileGradientCompletionPill = ViewBindings.findChildViewById(rootView, id);
      if (profileGradientCompletionPill == null) {
        break missingId;
      }

      id = R.id.profileImagesGradient;
      View profileImagesGradient = ViewBindings.findChildViewById(rootView, id);
      if (profileImagesGradient == null) {
        break missingId;
      }

      id = R.id.profileImagesGradient2;
      View profileImagesGradient2 = ViewBindings.findChildViewById(rootView, id);
      if (profileImagesGradient2 == null) {
        break missingId;
      }

      id = R.id.profileImagesRecyclerView;
      // The found RecyclerView is stored as is, with no adapter attached yet.
      RecyclerView profileImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileImagesRecyclerView == null) {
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

      id = R.id.profileReportingFlag;
      ImageView profileReportingFlag = ViewBindings.findChildViewById(rootView, id);
      if (profileReportingFlag == null) {
        break missingId;
      }

      id = R.id.profileRewindIcon;
      ImageView profileRewindIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileRewindIcon == null) {
        break missingId;
      }

      id = R.id.profileTagLayout;
      ConstraintLayout profileTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileTagLayout == null) {
        break missingId;
      }

      // Second kind of included layout: the same two-step pattern as the answer slots, first the
      // raw view by id, then its binding.
      id = R.id.profileTopArtistsContainer;
      View profileTopArtistsContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileTopArtistsContainer == null) {
        break missingId;
      }
      // The nested binding is built before the lookups that follow. A missing id further down
      // still makes bind throw, and the binding built here is then discarded with no instance
      // returned.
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

      // As with left_overlay, the id uses an underscore while the local name is rightOverlay.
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

      id = R.id.textViewPill;
      TextView textViewPill = ViewBindings.findChildViewById(rootView, id);
      if (textViewPill == null) {
        break missingId;
      }

      id = R.id.textViewPridePinsAddYours;
      TextView textViewPridePinsAddYours = ViewBindings.findChildViewById(rootView, id);
      if (textViewPridePinsAddYours == null) {
        break missingId;
      }

      id = R.id.transparentBackground;
      CardView transparentBackground = ViewBindings.findChildViewById(rootView, id);
      if (transparentBackground == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means every required id resolved to a non-null
      // view.
      id = R.id.zodiacItem;
      ProfileElement zodiacItem = ViewBindings.findChildViewById(rootView, id);
      if (zodiacItem == null) {
        break missingId;
      }

      // The cast on rootView is the only check of the root's own class. A root that is not a
      // CardView throws ClassCastException here, even though every child was found. Arguments must
      // stay in the constructor's parameter order, with the binding_ locals standing in for the
      // included layouts.
      return new ExpandedScrollingSapphicProfileBinding((CardView) rootView, btnLike, cannabisItem,
          dietItem, drinkingItem, expandedViewBottom, familyPrefsItem,
          floatingSkipLikeActionContainer, heightItem, hometownItem, indicator, keyInfoHeader,
          leftOverlay, likedYouBadge, likedYouPill, linearLayoutAboutMe, lookingForItem,
          newProfileEmptyBottomView, newProfileLikeButton, newProfileLikeCardView,
          newProfileSkipCardView, newProfileSuperlikeCardView, petsItem, politicalItem,
          pridePinsContainer, pridePinsView, profileAboutDescription, profileAboutMeTitle,
          profileActionButtonsGradient, binding_profileAnswer1, binding_profileAnswer2,
          binding_profileAnswer3, binding_profileAnswer4, binding_profileAnswer5,
          binding_profileAnswer6, profileBasicInfoContainer, profileBlackSpacer, profileCity,
          profileCityIcon, profileContentGuideline, profileDistance, profileDistanceIcon,
          profileFeelingsBubble, profileGradientCompletionPill, profileImagesGradient,
          profileImagesGradient2, profileImagesRecyclerView, profileImagesViewPagerLeftBtn,
          profileImagesViewPagerRightBtn, profileInformationContainer, profileInterestsContainer,
          profileInterestsFlowLayout, profileLifestyleContainer, profileLifestyleHeader,
          profileNameTextView, profileNameVerificationBadge, profileNestedScrollView,
          profilePridePinsLayout, profileReportingFlag, profileRewindIcon, profileTagLayout,
          binding_profileTopArtistsContainer, profileViewEventsButton, profileViewPostsButton,
          pronounsGenderItem, relationshipStyleItem, religionItem, rightOverlay, sexualPrefsItem,
          shareBlockProfileView, smokingItem, textViewPill, textViewPridePinsAddYours,
          transparentBackground, zodiacItem);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into a readable name of the form package:type/entry; a missing dietItem, for example, gives
    // a name ending in :id/dietItem.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that resource name, and no partial
    // binding is ever returned. A caller that catches it can read which id was missing from the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
