/*
 * Turns the community_details_about layout into a binding whose root is a
 * CommunityDetailsViewAboutView. Its children include an about TextView, a LinearLayout wrapper
 * and a RecyclerView. inflate builds the tree and hands its root to bind, which looks the children
 * up by id and throws with the name of the first one missing. The root is exposed through both
 * getRoot and the communityDetailsAboutView field, which refer to the same object.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.feed.v3.communities.details.CommunityDetailsViewAboutView;

public final class CommunityDetailsAboutBinding implements ViewBinding {
  @NonNull
  private final CommunityDetailsViewAboutView rootView;

  @NonNull
  public final TextView communityAboutTextView;

  /**
   * Same object as rootView; bind assigns it from the root cast rather than from a lookup.
   */
  @NonNull
  public final CommunityDetailsViewAboutView communityDetailsAboutView;

  @NonNull
  public final LinearLayout moderatorsListWrapper;

  @NonNull
  public final RecyclerView moderatorsRecyclerView;

  private CommunityDetailsAboutBinding(@NonNull CommunityDetailsViewAboutView rootView,
      @NonNull TextView communityAboutTextView,
      @NonNull CommunityDetailsViewAboutView communityDetailsAboutView,
      @NonNull LinearLayout moderatorsListWrapper, @NonNull RecyclerView moderatorsRecyclerView) {
    this.rootView = rootView;
    this.communityAboutTextView = communityAboutTextView;
    this.communityDetailsAboutView = communityDetailsAboutView;
    this.moderatorsListWrapper = moderatorsListWrapper;
    this.moderatorsRecyclerView = moderatorsRecyclerView;
  }

  @Override
  @NonNull
  public CommunityDetailsViewAboutView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityDetailsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDetailsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_details_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDetailsAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.communityAboutTextView;
      TextView communityAboutTextView = ViewBindings.findChildViewById(rootView, id);
      if (communityAboutTextView == null) {
        break missingId;
      }

      // The root is this element, so it is cast instead of searched for. Because the cast comes
      // after the first lookup, a missing communityAboutTextView is reported before a wrong root
      // type would be.
      CommunityDetailsViewAboutView communityDetailsAboutView = (CommunityDetailsViewAboutView) rootView;

      id = R.id.moderatorsListWrapper;
      LinearLayout moderatorsListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (moderatorsListWrapper == null) {
        break missingId;
      }

      id = R.id.moderatorsRecyclerView;
      // Like the other lookups, this searches the root's children and their descendants, so the
      // root itself never matches.
      RecyclerView moderatorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moderatorsRecyclerView == null) {
        break missingId;
      }

      return new CommunityDetailsAboutBinding((CommunityDetailsViewAboutView) rootView,
          communityAboutTextView, communityDetailsAboutView, moderatorsListWrapper,
          moderatorsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
