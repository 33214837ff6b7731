/*
 * Binds the activity_feed_composer_community_picker layout, whose root is a
 * ComposerCommunityPickerView, to typed fields: the communities list container, its RecyclerView,
 * a CommunityPickerView and the toolbar. inflate builds the tree and passes it to bind. bind finds
 * each required ID under the root and returns the binding, or throws naming the first missing ID.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.feed.v3.communities.CommunityPickerView;
import com.minevex.her.feed.v3.composer.ComposerCommunityPickerView;

public final class ActivityFeedComposerCommunityPickerBinding implements ViewBinding {
  @NonNull
  private final ComposerCommunityPickerView rootView;

  @NonNull
  public final LinearLayout communitiesListContent;

  @NonNull
  public final RecyclerView communitiesRecyclerView;

  @NonNull
  public final CommunityPickerView communityPickerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, after all four lookups succeeded, so every field is non-null.
   */
  private ActivityFeedComposerCommunityPickerBinding(
      @NonNull ComposerCommunityPickerView rootView,
      @NonNull LinearLayout communitiesListContent,
      @NonNull RecyclerView communitiesRecyclerView,
      @NonNull CommunityPickerView communityPickerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.communitiesListContent = communitiesListContent;
    this.communitiesRecyclerView = communitiesRecyclerView;
    this.communityPickerView = communityPickerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ComposerCommunityPickerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedComposerCommunityPickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedComposerCommunityPickerBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated unattached so that root is the picker view bind expects; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feed_composer_community_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run as communitiesListContent, communitiesRecyclerView, communityPickerView, then
   * toolbar. If both the list content and the toolbar are absent, only communitiesListContent is
   * reported.
   */
  @NonNull
  public static ActivityFeedComposerCommunityPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.communitiesListContent;
      LinearLayout communitiesListContent = ViewBindings.findChildViewById(rootView, id);
      if (communitiesListContent == null) {
        break missingId;
      }

      id = R.id.communitiesRecyclerView;
      RecyclerView communitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (communitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.communityPickerView;
      CommunityPickerView communityPickerView = ViewBindings.findChildViewById(rootView, id);
      if (communityPickerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ComposerCommunityPickerView, a different class from the
      // CommunityPickerView found as a child; any other root type throws ClassCastException here.
      return new ActivityFeedComposerCommunityPickerBinding((ComposerCommunityPickerView) rootView,
          communitiesListContent, communitiesRecyclerView, communityPickerView, toolbar);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
