/*
 * Binds the feed_v3_main_communities layout, rooted at a FeedMainV3CommunitiesView. The layout
 * holds a content container, a communities list, a CommunityPickerView and a suggest button built
 * as a LinearLayout. inflate produces the tree and passes its root to bind. bind resolves the four
 * children in order and casts the root, throwing on the first child not found.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.feed.v3.FeedMainV3CommunitiesView;
import com.minevex.her.feed.v3.communities.CommunityPickerView;

public final class FeedV3MainCommunitiesBinding implements ViewBinding {
  @NonNull
  private final FeedMainV3CommunitiesView rootView;

  @NonNull
  public final LinearLayout communitiesListContent;

  @NonNull
  public final RecyclerView communitiesRecyclerView;

  @NonNull
  public final CommunityPickerView communityPickerView;

  /**
   * The suggest button is typed as a LinearLayout, not a Button, so callers get only LinearLayout
   * and View methods without a cast.
   */
  @NonNull
  public final LinearLayout suggestCommunityButton;

  private FeedV3MainCommunitiesBinding(@NonNull FeedMainV3CommunitiesView rootView,
      @NonNull LinearLayout communitiesListContent,
      @NonNull RecyclerView communitiesRecyclerView,
      @NonNull CommunityPickerView communityPickerView,
      @NonNull LinearLayout suggestCommunityButton) {
    this.rootView = rootView;
    this.communitiesListContent = communitiesListContent;
    this.communitiesRecyclerView = communitiesRecyclerView;
    this.communityPickerView = communityPickerView;
    this.suggestCommunityButton = suggestCommunityButton;
  }

  @Override
  @NonNull
  public FeedMainV3CommunitiesView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3MainCommunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3MainCommunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root itself because attachToRoot is false, and parent is used
    // only for layout parameters. Attaching is done separately below when asked, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.feed_v3_main_communities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3MainCommunitiesBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives the lookups one shared failure path. A break skips the constructor
    // and falls to the throw, with id still holding the child that was not found.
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
      // findChildViewById is generic, so the CommunityPickerView type comes from this variable. A
      // view with this id but of another class throws ClassCastException on assignment rather than
      // returning null.
      CommunityPickerView communityPickerView = ViewBindings.findChildViewById(rootView, id);
      if (communityPickerView == null) {
        break missingId;
      }

      id = R.id.suggestCommunityButton;
      LinearLayout suggestCommunityButton = ViewBindings.findChildViewById(rootView, id);
      if (suggestCommunityButton == null) {
        break missingId;
      }

      // The root is cast after all four lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new FeedV3MainCommunitiesBinding((FeedMainV3CommunitiesView) rootView,
          communitiesListContent, communitiesRecyclerView, communityPickerView,
          suggestCommunityButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
