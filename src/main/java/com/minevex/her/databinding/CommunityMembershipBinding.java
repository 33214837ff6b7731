/*
 * Binds the community_membership layout, whose root is a CommunityDetailsMembershipView, to typed
 * references for a member button, a non-member button and a progress bar. The inflate overloads
 * build the tree and pass its root to bind. bind resolves each child by ID in field order and
 * throws on the first one missing. The root object is exposed twice, through getRoot and through
 * the communityDetailsMembershipView field.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.feed.v3.communities.details.CommunityDetailsMembershipView;

public final class CommunityMembershipBinding implements ViewBinding {
  @NonNull
  private final CommunityDetailsMembershipView rootView;

  @NonNull
  public final Button communityDetailsMember;

  @NonNull
  public final CommunityDetailsMembershipView communityDetailsMembershipView;

  @NonNull
  public final Button communityDetailsNonMember;

  @NonNull
  public final ProgressBar communityMembershipActionProgressBar;

  /**
   * Only bind calls this, and rootView and communityDetailsMembershipView receive the same object.
   */
  private CommunityMembershipBinding(@NonNull CommunityDetailsMembershipView rootView,
      @NonNull Button communityDetailsMember,
      @NonNull CommunityDetailsMembershipView communityDetailsMembershipView,
      @NonNull Button communityDetailsNonMember,
      @NonNull ProgressBar communityMembershipActionProgressBar) {
    this.rootView = rootView;
    this.communityDetailsMember = communityDetailsMember;
    this.communityDetailsMembershipView = communityDetailsMembershipView;
    this.communityDetailsNonMember = communityDetailsNonMember;
    this.communityMembershipActionProgressBar = communityMembershipActionProgressBar;
  }

  @Override
  @NonNull
  public CommunityDetailsMembershipView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the layout root instead of parent, so bind gets the view
    // it casts. parent only supplies layout params here, and must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.community_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityMembershipBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.communityDetailsMember;
      Button communityDetailsMember = ViewBindings.findChildViewById(rootView, id);
      if (communityDetailsMember == null) {
        break missingId;
      }

      // Not searched for: ViewBindings.findChildViewById looks only below rootView, so the root is
      // cast directly. A root of any other type throws ClassCastException here.
      CommunityDetailsMembershipView communityDetailsMembershipView = (CommunityDetailsMembershipView) rootView;

      id = R.id.communityDetailsNonMember;
      Button communityDetailsNonMember = ViewBindings.findChildViewById(rootView, id);
      if (communityDetailsNonMember == null) {
        break missingId;
      }

      id = R.id.communityMembershipActionProgressBar;
      ProgressBar communityMembershipActionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (communityMembershipActionProgressBar == null) {
        break missingId;
      }

      return new CommunityMembershipBinding((CommunityDetailsMembershipView) rootView,
          communityDetailsMember, communityDetailsMembershipView, communityDetailsNonMember,
          communityMembershipActionProgressBar);
    }
    // id names the first absent child. For example, if the member button is missing, the later
    // checks never run and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
