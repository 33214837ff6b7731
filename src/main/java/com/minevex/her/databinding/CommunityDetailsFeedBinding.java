/*
 * Turns the community_details_feed layout into a binding whose root is a
 * CommunityDetailsViewFeedView with six children found by id: a RecyclerView, a ProgressBar, two
 * LinearLayout panels and two TextViews. inflate builds the tree, attaches it to the parent only
 * on request and passes the root to bind. bind casts the root first, then looks the children up in
 * a fixed order. The first missing child stops the search, and its resource name goes into a
 * NullPointerException. A returned binding therefore has every field non-null.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.feed.v3.communities.details.CommunityDetailsViewFeedView;

public final class CommunityDetailsFeedBinding implements ViewBinding {
  @NonNull
  private final CommunityDetailsViewFeedView rootView;

  /**
   * Same object as rootView; it is the cast root, not a looked-up child.
   */
  @NonNull
  public final CommunityDetailsViewFeedView communityDetailsFeedView;

  @NonNull
  public final TextView communityEmptyFeedDescriptionTextView;

  @NonNull
  public final LinearLayout communityEmptyFeedView;

  @NonNull
  public final LinearLayout communityErrorFeedView;

  @NonNull
  public final TextView communityFeedErrorTextView;

  @NonNull
  public final ProgressBar communityFeedLoadingProgress;

  @NonNull
  public final RecyclerView communityFeedRecyclerView;

  private CommunityDetailsFeedBinding(@NonNull CommunityDetailsViewFeedView rootView,
      @NonNull CommunityDetailsViewFeedView communityDetailsFeedView,
      @NonNull TextView communityEmptyFeedDescriptionTextView,
      @NonNull LinearLayout communityEmptyFeedView, @NonNull LinearLayout communityErrorFeedView,
      @NonNull TextView communityFeedErrorTextView,
      @NonNull ProgressBar communityFeedLoadingProgress,
      @NonNull RecyclerView communityFeedRecyclerView) {
    this.rootView = rootView;
    this.communityDetailsFeedView = communityDetailsFeedView;
    this.communityEmptyFeedDescriptionTextView = communityEmptyFeedDescriptionTextView;
    this.communityEmptyFeedView = communityEmptyFeedView;
    this.communityErrorFeedView = communityErrorFeedView;
    this.communityFeedErrorTextView = communityFeedErrorTextView;
    this.communityFeedLoadingProgress = communityFeedLoadingProgress;
    this.communityFeedRecyclerView = communityFeedRecyclerView;
  }

  @Override
  @NonNull
  public CommunityDetailsViewFeedView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityDetailsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDetailsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the feed root itself. The parent, when given, only
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.community_details_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDetailsFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before any lookup, so a wrong root type throws ClassCastException even
      // when children are also missing.
      CommunityDetailsViewFeedView communityDetailsFeedView = (CommunityDetailsViewFeedView) rootView;

      // From here on, id is set before every lookup. If a lookup fails, the break leaves id naming
      // that view for the error message.
      id = R.id.communityEmptyFeedDescriptionTextView;
      TextView communityEmptyFeedDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (communityEmptyFeedDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.communityEmptyFeedView;
      LinearLayout communityEmptyFeedView = ViewBindings.findChildViewById(rootView, id);
      if (communityEmptyFeedView == null) {
        break missingId;
      }

      id = R.id.communityErrorFeedView;
      LinearLayout communityErrorFeedView = ViewBindings.findChildViewById(rootView, id);
      if (communityErrorFeedView == null) {
        break missingId;
      }

      id = R.id.communityFeedErrorTextView;
      TextView communityFeedErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (communityFeedErrorTextView == null) {
        break missingId;
      }

      id = R.id.communityFeedLoadingProgress;
      ProgressBar communityFeedLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (communityFeedLoadingProgress == null) {
        break missingId;
      }

      id = R.id.communityFeedRecyclerView;
      // The RecyclerView is the last lookup, so it is reported missing only when all five earlier
      // children were found.
      RecyclerView communityFeedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (communityFeedRecyclerView == null) {
        break missingId;
      }

      return new CommunityDetailsFeedBinding((CommunityDetailsViewFeedView) rootView,
          communityDetailsFeedView, communityEmptyFeedDescriptionTextView, communityEmptyFeedView,
          communityErrorFeedView, communityFeedErrorTextView, communityFeedLoadingProgress,
          communityFeedRecyclerView);
    }
    // For example, a layout lacking communityFeedLoadingProgress passes the first four lookups and
    // breaks at the fifth. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
