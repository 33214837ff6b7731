/*
 * Binds the members_hub_view layout, rooted at a SwipeRefreshLayout, to typed references for two
 * constraint barriers, a NewProfileView and two text views. The inflate overloads inflate without
 * attaching, optionally add the root to the parent, and call bind. bind checks the child ids in
 * field order and throws a NullPointerException naming the first one it does not find. The root
 * itself fills the swipeRefresh slot.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.profile.NewProfileView;

public final class MembersHubViewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The barriers are looked up like any other child, so removing either one from the layout makes
   * bind throw even if no code here uses it.
   */
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final NewProfileView newProfileView;

  /**
   * The same object as the private root, taken from the bound view itself and not from a child
   * lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textViewEditProfile;

  @NonNull
  public final TextView textViewGetPremiumOrPlatinum;

  private MembersHubViewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Barrier barrierEnd, @NonNull Barrier barrierStart,
      @NonNull NewProfileView newProfileView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textViewEditProfile, @NonNull TextView textViewGetPremiumOrPlatinum) {
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.barrierStart = barrierStart;
    this.newProfileView = newProfileView;
    this.swipeRefresh = swipeRefresh;
    this.textViewEditProfile = textViewEditProfile;
    this.textViewGetPremiumOrPlatinum = textViewGetPremiumOrPlatinum;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersHubViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersHubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching makes the inflater return the SwipeRefreshLayout root. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.members_hub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersHubViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set for the error below.
    int id;
    missingId: {
      id = R.id.barrierEnd;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.barrierStart;
      Barrier barrierStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.newProfileView;
      NewProfileView newProfileView = ViewBindings.findChildViewById(rootView, id);
      if (newProfileView == null) {
        break missingId;
      }

      // No id is set for this cast, so a root that is not a SwipeRefreshLayout throws
      // ClassCastException here, after the first three lookups and before the text view lookups.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.textViewEditProfile;
      TextView textViewEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditProfile == null) {
        break missingId;
      }

      id = R.id.textViewGetPremiumOrPlatinum;
      TextView textViewGetPremiumOrPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (textViewGetPremiumOrPlatinum == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as swipeRefresh.
      return new MembersHubViewBinding((SwipeRefreshLayout) rootView, barrierEnd, barrierStart,
          newProfileView, swipeRefresh, textViewEditProfile, textViewGetPremiumOrPlatinum);
    }
    // id names the lookup that failed. For example, a missing textViewEditProfile gives a message
    // ending in id/textViewEditProfile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
