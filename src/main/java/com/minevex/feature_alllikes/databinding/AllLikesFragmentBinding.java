/*
 * Binds the all_likes_fragment layout to typed view fields so callers do not have to search for
 * views repeatedly. inflate creates the layout and passes its root to bind. bind looks up eighteen
 * child views by id in a fixed order and builds the binding only when every one is found. A
 * missing view stops the lookup at once and raises a NullPointerException naming that view's
 * resource id. The fields are final, so the view references never change after construction.
 */
package com.minevex.feature_alllikes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.minevex.coreui.emptystates.EmptyStateView;
import com.minevex.feature_alllikes.R;
import com.minevex.feature_alllikes.ui.FeaturedLikeCard;
import com.minevex.feature_alllikes.ui.OutOfLikesEmptyState;

public final class AllLikesFragmentBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, while the child views are public final
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout allLikesCoordinator;

  @NonNull
  public final AppBarLayout appbarAllLikes;

  @NonNull
  public final Button buttonSeeAllMyLikes;

  /**
   * errorState and generalEmptyState have the same EmptyStateView type but are separate views with
   * separate ids.
   */
  @NonNull
  public final EmptyStateView errorState;

  /**
   * Custom view types such as FeaturedLikeCard and OutOfLikesEmptyState are taken from the found
   * view as that type, so the layout must declare that class or a subclass of it.
   */
  @NonNull
  public final FeaturedLikeCard featuredLikeCard;

  @NonNull
  public final EmptyStateView generalEmptyState;

  @NonNull
  public final LinearLayout linearLayoutAllLikesCounter;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final OutOfLikesEmptyState outOfLikesEmptyState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewAllLikes;

  /**
   * rewindButton is typed as TextView, not Button, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView rewindButton;

  /**
   * The layout must contain this view even if refreshing is turned off elsewhere, because bind
   * treats every listed view as required.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textViewAllLikes;

  @NonNull
  public final TextView textViewLikedYou;

  @NonNull
  public final TextView textViewNewLikes;

  @NonNull
  public final TextView textViewViewMe;

  /**
   * Typed as a plain View, so it is bound by id only and offers no subtype methods.
   */
  @NonNull
  public final View viewWhiteGradient;

  /**
   * Private, so instances come only from bind, which passes every argument only after a non-null
   * check.
   */
  private AllLikesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout allLikesCoordinator, @NonNull AppBarLayout appbarAllLikes,
      @NonNull Button buttonSeeAllMyLikes, @NonNull EmptyStateView errorState,
      @NonNull FeaturedLikeCard featuredLikeCard, @NonNull EmptyStateView generalEmptyState,
      @NonNull LinearLayout linearLayoutAllLikesCounter,
      @NonNull CollapsingToolbarLayout mainCollapsing,
      @NonNull OutOfLikesEmptyState outOfLikesEmptyState, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewAllLikes, @NonNull TextView rewindButton,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textViewAllLikes,
      @NonNull TextView textViewLikedYou, @NonNull TextView textViewNewLikes,
      @NonNull TextView textViewViewMe, @NonNull View viewWhiteGradient) {
    this.rootView = rootView;
    this.allLikesCoordinator = allLikesCoordinator;
    this.appbarAllLikes = appbarAllLikes;
    this.buttonSeeAllMyLikes = buttonSeeAllMyLikes;
    this.errorState = errorState;
    this.featuredLikeCard = featuredLikeCard;
    this.generalEmptyState = generalEmptyState;
    this.linearLayoutAllLikesCounter = linearLayoutAllLikesCounter;
    this.mainCollapsing = mainCollapsing;
    this.outOfLikesEmptyState = outOfLikesEmptyState;
    this.progressBar = progressBar;
    this.recyclerViewAllLikes = recyclerViewAllLikes;
    this.rewindButton = rewindButton;
    this.swipeRefresh = swipeRefresh;
    this.textViewAllLikes = textViewAllLikes;
    this.textViewLikedYou = textViewLikedYou;
    this.textViewNewLikes = textViewNewLikes;
    this.textViewViewMe = textViewViewMe;
    this.viewWhiteGradient = viewWhiteGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllLikesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllLikesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added by hand afterwards, so the root passed to
    // bind is the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.all_likes_fragment, parent, false);
    // A null parent with attachToParent set to true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which view is reported when several are absent: the first missing
   * one in this sequence is named.
   */
  @NonNull
  public static AllLikesFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out and reports that child's resource name.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so unlike the
      // activity binding the root is never one of the bound children.
      id = R.id.allLikesCoordinator;
      CoordinatorLayout allLikesCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (allLikesCoordinator == null) {
        break missingId;
      }

      id = R.id.appbarAllLikes;
      AppBarLayout appbarAllLikes = ViewBindings.findChildViewById(rootView, id);
      if (appbarAllLikes == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllMyLikes;
      Button buttonSeeAllMyLikes = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllMyLikes == null) {
        break missingId;
      }

      id = R.id.errorState;
      EmptyStateView errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }

      id = R.id.featuredLikeCard;
      FeaturedLikeCard featuredLikeCard = ViewBindings.findChildViewById(rootView, id);
      if (featuredLikeCard == null) {
        break missingId;
      }

      id = R.id.generalEmptyState;
      EmptyStateView generalEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (generalEmptyState == null) {
        break missingId;
      }

      id = R.id.linearLayoutAllLikesCounter;
      LinearLayout linearLayoutAllLikesCounter = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAllLikesCounter == null) {
        break missingId;
      }

      // The resource id is main_collapsing while the field is mainCollapsing. The lookup goes by
      // the resource id, so that id is what the layout must match.
      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.outOfLikesEmptyState;
      OutOfLikesEmptyState outOfLikesEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (outOfLikesEmptyState == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewAllLikes;
      RecyclerView recyclerViewAllLikes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAllLikes == null) {
        break missingId;
      }

      id = R.id.rewindButton;
      TextView rewindButton = ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textViewAllLikes;
      TextView textViewAllLikes = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllLikes == null) {
        break missingId;
      }

      id = R.id.textViewLikedYou;
      TextView textViewLikedYou = ViewBindings.findChildViewById(rootView, id);
      if (textViewLikedYou == null) {
        break missingId;
      }

      id = R.id.textViewNewLikes;
      TextView textViewNewLikes = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewLikes == null) {
        break missingId;
      }

      id = R.id.textViewViewMe;
      TextView textViewViewMe = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewMe == null) {
        break missingId;
      }

      id = R.id.viewWhiteGradient;
      View viewWhiteGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteGradient == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The root is cast to ConstraintLayout only
      // here, so a layout with a different root type passes every lookup and then fails with
      // ClassCastException.
      return new AllLikesFragmentBinding((ConstraintLayout) rootView, allLikesCoordinator,
          appbarAllLikes, buttonSeeAllMyLikes, errorState, featuredLikeCard, generalEmptyState,
          linearLayoutAllLikesCounter, mainCollapsing, outOfLikesEmptyState, progressBar,
          recyclerViewAllLikes, rewindButton, swipeRefresh, textViewAllLikes, textViewLikedYou,
          textViewNewLikes, textViewViewMe, viewWhiteGradient);
    }
    // id holds the id of the lookup that failed. For example, if swipeRefresh is absent the
    // lookups stop there, and the message names swipeRefresh's resource rather than the text views
    // that come after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
