/*
 * Binds the onboarding layout: a title, a description, a RecyclerView list, a continue button, a
 * loading block and an error block. The loading and error blocks are included layouts, so bind
 * wraps each one in its own nested binding; ErrorDefaultBinding comes from the coreui package.
 * inflate builds R.layout.activity_feed_onboarding, then bind checks the six ids in order. It
 * either returns the full binding or throws with the resource name of the first missing id.
 * getRoot returns the ConstraintLayout root.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.databinding.ErrorDefaultBinding;
import com.minevex.her.R;

/**
 * Holds two kinds of member: plain views, and nested bindings for included layouts that give
 * access to the views inside those layouts.
 */
public final class ActivityFeedOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button communitiesOnboardingContinueButton;

  @NonNull
  public final TextView communitiesOnboardingDescription;

  @NonNull
  public final RecyclerView communitiesOnboardingList;

  /**
   * The loading layout's views are reached through this binding; its root view is not stored as a
   * separate field here.
   */
  @NonNull
  public final FeedOnboardingLoadingBinding communitiesOnboardingLoading;

  @NonNull
  public final TextView communitiesOnboardingTitle;

  /**
   * Binding type from the coreui package, so the error layout it wraps is declared outside this
   * package.
   */
  @NonNull
  public final ErrorDefaultBinding communityOnboardingErrorView;

  /**
   * Private; only bind calls it, after every view and nested binding is in hand.
   */
  private ActivityFeedOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button communitiesOnboardingContinueButton,
      @NonNull TextView communitiesOnboardingDescription,
      @NonNull RecyclerView communitiesOnboardingList,
      @NonNull FeedOnboardingLoadingBinding communitiesOnboardingLoading,
      @NonNull TextView communitiesOnboardingTitle,
      @NonNull ErrorDefaultBinding communityOnboardingErrorView) {
    this.rootView = rootView;
    this.communitiesOnboardingContinueButton = communitiesOnboardingContinueButton;
    this.communitiesOnboardingDescription = communitiesOnboardingDescription;
    this.communitiesOnboardingList = communitiesOnboardingList;
    this.communitiesOnboardingLoading = communitiesOnboardingLoading;
    this.communitiesOnboardingTitle = communitiesOnboardingTitle;
    this.communityOnboardingErrorView = communityOnboardingErrorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned View is the layout root; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_feed_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup jumps past the return to the error code below, with id still naming that view.
    missingId: {
      id = R.id.communitiesOnboardingContinueButton;
      Button communitiesOnboardingContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (communitiesOnboardingContinueButton == null) {
        break missingId;
      }

      id = R.id.communitiesOnboardingDescription;
      TextView communitiesOnboardingDescription = ViewBindings.findChildViewById(rootView, id);
      if (communitiesOnboardingDescription == null) {
        break missingId;
      }

      id = R.id.communitiesOnboardingList;
      RecyclerView communitiesOnboardingList = ViewBindings.findChildViewById(rootView, id);
      if (communitiesOnboardingList == null) {
        break missingId;
      }

      id = R.id.communitiesOnboardingLoading;
      View communitiesOnboardingLoading = ViewBindings.findChildViewById(rootView, id);
      if (communitiesOnboardingLoading == null) {
        break missingId;
      }
      // The found include root is wrapped right after its lookup, before the title is checked.
      FeedOnboardingLoadingBinding binding_communitiesOnboardingLoading = FeedOnboardingLoadingBinding.bind(communitiesOnboardingLoading);

      id = R.id.communitiesOnboardingTitle;
      TextView communitiesOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (communitiesOnboardingTitle == null) {
        break missingId;
      }

      id = R.id.communityOnboardingErrorView;
      View communityOnboardingErrorView = ViewBindings.findChildViewById(rootView, id);
      if (communityOnboardingErrorView == null) {
        break missingId;
      }
      // The error view is bound last, so a layout missing several views reports an earlier one.
      // For example, a missing list is named before a missing error view.
      ErrorDefaultBinding binding_communityOnboardingErrorView = ErrorDefaultBinding.bind(communityOnboardingErrorView);

      // The cast requires the root to be a ConstraintLayout; the nested bindings are passed in
      // place of their raw root views.
      return new ActivityFeedOnboardingBinding((ConstraintLayout) rootView,
          communitiesOnboardingContinueButton, communitiesOnboardingDescription,
          communitiesOnboardingList, binding_communitiesOnboardingLoading,
          communitiesOnboardingTitle, binding_communityOnboardingErrorView);
    }
    // The message carries the full resource name of the id that was set when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
