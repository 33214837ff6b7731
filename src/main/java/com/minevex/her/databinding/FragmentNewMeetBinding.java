/*
 * Collects the views of the fragment_new_meet layout into final fields, mixing direct views with
 * nested binding objects for included layouts. bind walks the ids in field order beneath the
 * ConstraintLayout root. For each include, it first finds the include's root view, then hands it
 * to that layout's own bind and stores the returned binding. The root is stored twice, as rootView
 * and as meetSwipeBaseView. Any absent id stops the walk and throws with that id's resource name,
 * so a partly filled instance is never built.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.minevex.coreui.banner.LearningModeBanner;
import com.minevex.coreui.databinding.AddAFeelingTextViewBinding;
import com.minevex.coreui.databinding.ErrorDefaultBinding;
import com.minevex.coreui.databinding.FreeLikesLeftBannerBinding;
import com.minevex.coreui.databinding.LocationRequiredBinding;
import com.minevex.coreui.emptystates.EmptyNewLikesTopTimer;
import com.minevex.coreui.emptystates.EmptyStateView;
import com.minevex.coreui.emptystates.EmptyStateWithTimerView;
import com.minevex.coreui.toolbar.presetfilters.PresetFiltersToolbarView;
import com.minevex.her.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class FragmentNewMeetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the view found under buttonAddFeeling, not that view itself.
   */
  @NonNull
  public final AddAFeelingTextViewBinding buttonAddFeeling;

  @NonNull
  public final EmptyStateView emptyStateLikesPreset;

  @NonNull
  public final EmptyNewLikesTopTimer emptyStateNewLikes;

  @NonNull
  public final EmptyStateWithTimerView emptyStateWithTimer;

  @NonNull
  public final ImageView imageViewBoostBackground;

  /**
   * EmptyMeetBinding, GeneralLoaderBinding and EmptyPresetFiltersBinding are not imported and so
   * belong to this package. The other four nested bindings come from
   * com.minevex.coreui.databinding.
   */
  @NonNull
  public final EmptyMeetBinding includedEmptyMeet;

  @NonNull
  public final ErrorDefaultBinding includedErrorDefault;

  @NonNull
  public final GeneralLoaderBinding includedGeneralLoader;

  @NonNull
  public final LocationRequiredBinding includedLocationRequired;

  @NonNull
  public final EmptyPresetFiltersBinding includedPresetFilterEmptyState;

  @NonNull
  public final LearningModeBanner learningModeBanner;

  @NonNull
  public final FreeLikesLeftBannerBinding likesLeftCounter;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final LottieAnimationView meetLottieBackground;

  @NonNull
  public final FrameLayout meetOnboardingOverlay;

  /**
   * This is the same object as rootView, because bind fills it from the root by cast, not by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout meetSwipeBaseView;

  @NonNull
  public final PresetFiltersToolbarView presetFiltersToolbarView;

  @NonNull
  public final CardStackView swipeToLikeView;

  /**
   * Private, and only bind calls it. bind passes nested binding objects for the seven included
   * layouts and found views for the rest.
   */
  private FragmentNewMeetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddAFeelingTextViewBinding buttonAddFeeling,
      @NonNull EmptyStateView emptyStateLikesPreset,
      @NonNull EmptyNewLikesTopTimer emptyStateNewLikes,
      @NonNull EmptyStateWithTimerView emptyStateWithTimer,
      @NonNull ImageView imageViewBoostBackground, @NonNull EmptyMeetBinding includedEmptyMeet,
      @NonNull ErrorDefaultBinding includedErrorDefault,
      @NonNull GeneralLoaderBinding includedGeneralLoader,
      @NonNull LocationRequiredBinding includedLocationRequired,
      @NonNull EmptyPresetFiltersBinding includedPresetFilterEmptyState,
      @NonNull LearningModeBanner learningModeBanner,
      @NonNull FreeLikesLeftBannerBinding likesLeftCounter,
      @NonNull LinearLayout linearLayoutHeader, @NonNull LottieAnimationView meetLottieBackground,
      @NonNull FrameLayout meetOnboardingOverlay, @NonNull ConstraintLayout meetSwipeBaseView,
      @NonNull PresetFiltersToolbarView presetFiltersToolbarView,
      @NonNull CardStackView swipeToLikeView) {
    this.rootView = rootView;
    this.buttonAddFeeling = buttonAddFeeling;
    this.emptyStateLikesPreset = emptyStateLikesPreset;
    this.emptyStateNewLikes = emptyStateNewLikes;
    this.emptyStateWithTimer = emptyStateWithTimer;
    this.imageViewBoostBackground = imageViewBoostBackground;
    this.includedEmptyMeet = includedEmptyMeet;
    this.includedErrorDefault = includedErrorDefault;
    this.includedGeneralLoader = includedGeneralLoader;
    this.includedLocationRequired = includedLocationRequired;
    this.includedPresetFilterEmptyState = includedPresetFilterEmptyState;
    this.learningModeBanner = learningModeBanner;
    this.likesLeftCounter = likesLeftCounter;
    this.linearLayoutHeader = linearLayoutHeader;
    this.meetLottieBackground = meetLottieBackground;
    this.meetOnboardingOverlay = meetOnboardingOverlay;
    this.meetSwipeBaseView = meetSwipeBaseView;
    this.presetFiltersToolbarView = presetFiltersToolbarView;
    this.swipeToLikeView = swipeToLikeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. When attachToParent is true, the root is added
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_meet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs seventeen id lookups below the root plus one cast for meetSwipeBaseView. The views found
   * before a failure are discarded along with the block.
   */
  @NonNull
  public static FragmentNewMeetBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.buttonAddFeeling;
      // Looked up as a plain View, since only the include's root is needed to build the nested
      // binding on the next line.
      View buttonAddFeeling = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddFeeling == null) {
        break missingId;
      }
      // The nested bind runs right after its null check, before later ids are searched. A failure
      // inside the included layout therefore surfaces ahead of any missing view further down this
      // list.
      AddAFeelingTextViewBinding buttonAddFeeling_thing = AddAFeelingTextViewBinding.bind(buttonAddFeeling);

      id = R.id.emptyStateLikesPreset;
      EmptyStateView emptyStateLikesPreset = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLikesPreset == null) {
        break missingId;
      }

      // Example: buttonAddFeeling and emptyStateLikesPreset are present but emptyStateNewLikes is
      // absent. id ends at R.id.emptyStateNewLikes and the exception names that id.
      id = R.id.emptyStateNewLikes;
      EmptyNewLikesTopTimer emptyStateNewLikes = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateNewLikes == null) {
        break missingId;
      }

      id = R.id.emptyStateWithTimer;
      EmptyStateWithTimerView emptyStateWithTimer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateWithTimer == null) {
        break missingId;
      }

      id = R.id.imageViewBoostBackground;
      ImageView imageViewBoostBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBoostBackground == null) {
        break missingId;
      }

      id = R.id.includedEmptyMeet;
      View includedEmptyMeet = ViewBindings.findChildViewById(rootView, id);
      if (includedEmptyMeet == null) {
        break missingId;
      }
      EmptyMeetBinding includedEmptyMeet_thing = EmptyMeetBinding.bind(includedEmptyMeet);

      id = R.id.includedErrorDefault;
      View includedErrorDefault = ViewBindings.findChildViewById(rootView, id);
      if (includedErrorDefault == null) {
        break missingId;
      }
      ErrorDefaultBinding includedErrorDefault_thing = ErrorDefaultBinding.bind(includedErrorDefault);

      id = R.id.includedGeneralLoader;
      View includedGeneralLoader = ViewBindings.findChildViewById(rootView, id);
      if (includedGeneralLoader == null) {
        break missingId;
      }
      GeneralLoaderBinding includedGeneralLoader_thing = GeneralLoaderBinding.bind(includedGeneralLoader);

      id = R.id.includedLocationRequired;
      View includedLocationRequired = ViewBindings.findChildViewById(rootView, id);
      if (includedLocationRequired == null) {
        break missingId;
      }
      LocationRequiredBinding includedLocationRequired_thing = LocationRequiredBinding.bind(includedLocationRequired);

      id = R.id.includedPresetFilterEmptyState;
      View includedPresetFilterEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (includedPresetFilterEmptyState == null) {
        break missingId;
      }
      EmptyPresetFiltersBinding includedPresetFilterEmptyState_thing = EmptyPresetFiltersBinding.bind(includedPresetFilterEmptyState);

      // LearningModeBanner is found as its own view class, not as an include, so it is stored as a
      // view rather than a binding.
      id = R.id.learningModeBanner;
      LearningModeBanner learningModeBanner = ViewBindings.findChildViewById(rootView, id);
      if (learningModeBanner == null) {
        break missingId;
      }

      id = R.id.likesLeftCounter;
      View likesLeftCounter = ViewBindings.findChildViewById(rootView, id);
      if (likesLeftCounter == null) {
        break missingId;
      }
      // As with the other includes, the found view passes only a null check here before being
      // wrapped. Its own contents are handled by FreeLikesLeftBannerBinding.bind.
      FreeLikesLeftBannerBinding likesLeftCounter_thing = FreeLikesLeftBannerBinding.bind(likesLeftCounter);

      id = R.id.linearLayoutHeader;
      LinearLayout linearLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHeader == null) {
        break missingId;
      }

      id = R.id.meetLottieBackground;
      LottieAnimationView meetLottieBackground = ViewBindings.findChildViewById(rootView, id);
      if (meetLottieBackground == null) {
        break missingId;
      }

      id = R.id.meetOnboardingOverlay;
      FrameLayout meetOnboardingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (meetOnboardingOverlay == null) {
        break missingId;
      }

      // Taken from the root by cast because findChildViewById searches only below the root. Its
      // place mid-sequence does not matter, since it cannot fail a null check. A root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout meetSwipeBaseView = (ConstraintLayout) rootView;

      id = R.id.presetFiltersToolbarView;
      PresetFiltersToolbarView presetFiltersToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (presetFiltersToolbarView == null) {
        break missingId;
      }

      id = R.id.swipeToLikeView;
      // The declared type must match the layout's view for swipeToLikeView, or this assignment
      // throws ClassCastException.
      CardStackView swipeToLikeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLikeView == null) {
        break missingId;
      }

      // Passes the _thing bindings, not the raw include views, into the seven nested-binding
      // parameters. The root is cast again for rootView.
      return new FragmentNewMeetBinding((ConstraintLayout) rootView, buttonAddFeeling_thing,
          emptyStateLikesPreset, emptyStateNewLikes, emptyStateWithTimer, imageViewBoostBackground,
          includedEmptyMeet_thing, includedErrorDefault_thing, includedGeneralLoader_thing,
          includedLocationRequired_thing, includedPresetFilterEmptyState_thing, learningModeBanner,
          likesLeftCounter_thing, linearLayoutHeader, meetLottieBackground, meetOnboardingOverlay,
          meetSwipeBaseView, presetFiltersToolbarView, swipeToLikeView);
    }
    // Reached only by break. id holds the lookup that failed, including include ids whose nested
    // binding was never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
