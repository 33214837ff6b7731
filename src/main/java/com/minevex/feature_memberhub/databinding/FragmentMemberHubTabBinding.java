/*
 * Holds typed references to the views of the fragment_member_hub_tab layout so callers need no
 * per-view lookups. inflate creates the layout and passes its root to bind. bind looks up each
 * required child by id and turns the included add-a-feeling view into its own binding object. Only
 * then does it call the private constructor, so every instance carries all twenty-three child
 * references plus the root. If any lookup comes back null, bind throws, naming the first absent id
 * in lookup order. getRoot returns the root, the top view of the inflated layout.
 */
package com.minevex.feature_memberhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.ImageViewWithProgressView;
import com.minevex.coreui.databinding.AddAFeelingTextViewBinding;
import com.minevex.coreui.feelings.FeelingsBubble;
import com.minevex.coreui.toolbar.HomeToolbarView;
import com.minevex.coreui.views.BoostProgressUpsell;
import com.minevex.coreui.views.ConsumablesUpsell;
import com.minevex.feature_memberhub.R;

/**
 * Immutable after construction: the only constructor is private, so instances come solely from
 * bind or from the inflate overloads that call it.
 */
public final class FragmentMemberHubTabBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; bind casts the given root to this type, so a root
   * of another class fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierFeelings;

  @NonNull
  public final BoostProgressUpsell boostProgressUpsell;

  /**
   * Holds the binding object built from the included view, not the view itself.
   */
  @NonNull
  public final AddAFeelingTextViewBinding buttonAddFeeling;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutHeader;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final HomeToolbarView homeToolbar;

  @NonNull
  public final ImageViewWithProgressView imageViewWithProgress;

  @NonNull
  public final LinearLayout linearLayoutUpsell;

  @NonNull
  public final FeelingsBubble membersHubFeelingBubble;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewCtaCard;

  @NonNull
  public final RecyclerView recyclerViewSubscriptionOptions;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView textViewGold;

  @NonNull
  public final TextView textViewPlatinum;

  @NonNull
  public final TextView textViewTryAgain;

  @NonNull
  public final TextView textViewUpgrade;

  @NonNull
  public final TextView textViewWhatYouGet;

  @NonNull
  public final ImageView topBackgroundGradient;

  @NonNull
  public final ConsumablesUpsell upsellBoost;

  @NonNull
  public final ConsumablesUpsell upsellWildflowers;

  @NonNull
  public final View viewDiver;

  /**
   * Takes the already-checked views from bind in the same order as the fields and performs no
   * checks of its own.
   */
  private FragmentMemberHubTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierFeelings, @NonNull BoostProgressUpsell boostProgressUpsell,
      @NonNull AddAFeelingTextViewBinding buttonAddFeeling,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayoutHeader, @NonNull Guideline guideLine,
      @NonNull HomeToolbarView homeToolbar,
      @NonNull ImageViewWithProgressView imageViewWithProgress,
      @NonNull LinearLayout linearLayoutUpsell, @NonNull FeelingsBubble membersHubFeelingBubble,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewCtaCard,
      @NonNull RecyclerView recyclerViewSubscriptionOptions,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView textViewGold,
      @NonNull TextView textViewPlatinum, @NonNull TextView textViewTryAgain,
      @NonNull TextView textViewUpgrade, @NonNull TextView textViewWhatYouGet,
      @NonNull ImageView topBackgroundGradient, @NonNull ConsumablesUpsell upsellBoost,
      @NonNull ConsumablesUpsell upsellWildflowers, @NonNull View viewDiver) {
    this.rootView = rootView;
    this.barrierFeelings = barrierFeelings;
    this.boostProgressUpsell = boostProgressUpsell;
    this.buttonAddFeeling = buttonAddFeeling;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutHeader = constraintLayoutHeader;
    this.guideLine = guideLine;
    this.homeToolbar = homeToolbar;
    this.imageViewWithProgress = imageViewWithProgress;
    this.linearLayoutUpsell = linearLayoutUpsell;
    this.membersHubFeelingBubble = membersHubFeelingBubble;
    this.progressBar = progressBar;
    this.recyclerViewCtaCard = recyclerViewCtaCard;
    this.recyclerViewSubscriptionOptions = recyclerViewSubscriptionOptions;
    this.swipeToRefresh = swipeToRefresh;
    this.textViewGold = textViewGold;
    this.textViewPlatinum = textViewPlatinum;
    this.textViewTryAgain = textViewTryAgain;
    this.textViewUpgrade = textViewUpgrade;
    this.textViewWhatYouGet = textViewWhatYouGet;
    this.topBackgroundGradient = topBackgroundGradient;
    this.upsellBoost = upsellBoost;
    this.upsellWildflowers = upsellWildflowers;
    this.viewDiver = viewDiver;
  }

  /**
   * Returns the same root view that was passed to bind, which is the inflated layout's top view,
   * not the parent given to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static FragmentMemberHubTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the root.
   */
  @NonNull
  public static FragmentMemberHubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent rather than the new view when it attaches; the parent is still passed so the root
    // gets layout parameters that suit it.
    View root = inflater.inflate(R.layout.fragment_member_hub_tab, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the inflated view, which is what bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere from this layout; it only looks up children and never
   * inflates.
   */
  @NonNull
  public static FragmentMemberHubTabBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step sets id before its lookup and breaks out on null. The block ends with a return, so
    // control leaves it only through a break. The checks run in field order, so if both
    // textViewGold and viewDiver are absent, the error names textViewGold.
    missingId: {
      id = R.id.barrierFeelings;
      Barrier barrierFeelings = ViewBindings.findChildViewById(rootView, id);
      if (barrierFeelings == null) {
        break missingId;
      }

      id = R.id.boostProgressUpsell;
      BoostProgressUpsell boostProgressUpsell = ViewBindings.findChildViewById(rootView, id);
      if (boostProgressUpsell == null) {
        break missingId;
      }

      id = R.id.buttonAddFeeling;
      View buttonAddFeeling = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddFeeling == null) {
        break missingId;
      }
      // The included view becomes its own binding object before the remaining lookups run, so an
      // exception from that call stops this bind before the later ids are checked.
      AddAFeelingTextViewBinding binding_buttonAddFeeling = AddAFeelingTextViewBinding.bind(buttonAddFeeling);

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHeader;
      ConstraintLayout constraintLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHeader == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.homeToolbar;
      HomeToolbarView homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }

      id = R.id.imageViewWithProgress;
      ImageViewWithProgressView imageViewWithProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWithProgress == null) {
        break missingId;
      }

      id = R.id.linearLayoutUpsell;
      LinearLayout linearLayoutUpsell = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUpsell == null) {
        break missingId;
      }

      id = R.id.membersHubFeelingBubble;
      FeelingsBubble membersHubFeelingBubble = ViewBindings.findChildViewById(rootView, id);
      if (membersHubFeelingBubble == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewCtaCard;
      RecyclerView recyclerViewCtaCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCtaCard == null) {
        break missingId;
      }

      id = R.id.recyclerViewSubscriptionOptions;
      RecyclerView recyclerViewSubscriptionOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSubscriptionOptions == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.textViewGold;
      TextView textViewGold = ViewBindings.findChildViewById(rootView, id);
      if (textViewGold == null) {
        break missingId;
      }

      id = R.id.textViewPlatinum;
      TextView textViewPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatinum == null) {
        break missingId;
      }

      id = R.id.textViewTryAgain;
      TextView textViewTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (textViewTryAgain == null) {
        break missingId;
      }

      id = R.id.textViewUpgrade;
      TextView textViewUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpgrade == null) {
        break missingId;
      }

      id = R.id.textViewWhatYouGet;
      TextView textViewWhatYouGet = ViewBindings.findChildViewById(rootView, id);
      if (textViewWhatYouGet == null) {
        break missingId;
      }

      id = R.id.topBackgroundGradient;
      ImageView topBackgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (topBackgroundGradient == null) {
        break missingId;
      }

      id = R.id.upsellBoost;
      ConsumablesUpsell upsellBoost = ViewBindings.findChildViewById(rootView, id);
      if (upsellBoost == null) {
        break missingId;
      }

      id = R.id.upsellWildflowers;
      ConsumablesUpsell upsellWildflowers = ViewBindings.findChildViewById(rootView, id);
      if (upsellWildflowers == null) {
        break missingId;
      }

      id = R.id.viewDiver;
      View viewDiver = ViewBindings.findChildViewById(rootView, id);
      if (viewDiver == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the argument order must match the constructor's
      // parameter list.
      return new FragmentMemberHubTabBinding((ConstraintLayout) rootView, barrierFeelings,
          boostProgressUpsell, binding_buttonAddFeeling, constraintLayout, constraintLayoutHeader,
          guideLine, homeToolbar, imageViewWithProgress, linearLayoutUpsell,
          membersHubFeelingBubble, progressBar, recyclerViewCtaCard, recyclerViewSubscriptionOptions,
          swipeToRefresh, textViewGold, textViewPlatinum, textViewTryAgain, textViewUpgrade,
          textViewWhatYouGet, topBackgroundGradient, upsellBoost, upsellWildflowers, viewDiver);
    }
    // Converts the numeric id into its resource name so the message identifies the absent view;
    // this local can share the label's name because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException for every absent view, so callers cannot catch a narrower
    // type for this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
