/*
 * Turns the communities_non_subscribed_item layout into a binding with a
 * NonSubscribedCommunityItemView root and four typed children, including a join button and its
 * progress bar. inflate builds the tree and passes its root to bind. bind looks the children up by
 * id in a fixed order and casts the root only after all are found. The first missing child ends
 * the search, so the error names only that id even if later ones are also absent.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.feed.v3.communities.NonSubscribedCommunityItemView;

public final class CommunitiesNonSubscribedItemBinding implements ViewBinding {
  @NonNull
  private final NonSubscribedCommunityItemView rootView;

  @NonNull
  public final ImageView communityIconImageView;

  @NonNull
  public final TextView communityNameTextView;

  @NonNull
  public final Button joinCommunityButton;

  @NonNull
  public final ProgressBar joinCommunityProgress;

  private CommunitiesNonSubscribedItemBinding(@NonNull NonSubscribedCommunityItemView rootView,
      @NonNull ImageView communityIconImageView, @NonNull TextView communityNameTextView,
      @NonNull Button joinCommunityButton, @NonNull ProgressBar joinCommunityProgress) {
    this.rootView = rootView;
    this.communityIconImageView = communityIconImageView;
    this.communityNameTextView = communityNameTextView;
    this.joinCommunityButton = joinCommunityButton;
    this.joinCommunityProgress = joinCommunityProgress;
  }

  @Override
  @NonNull
  public NonSubscribedCommunityItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitiesNonSubscribedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitiesNonSubscribedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding happens below when attachToParent is true,
    // so inflate returns the item root in both cases.
    View root = inflater.inflate(R.layout.communities_non_subscribed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitiesNonSubscribedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.communityIconImageView;
      ImageView communityIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (communityIconImageView == null) {
        break missingId;
      }

      id = R.id.communityNameTextView;
      TextView communityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (communityNameTextView == null) {
        break missingId;
      }

      id = R.id.joinCommunityButton;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. An
      // id that resolves to a view that is not a Button would throw ClassCastException here.
      Button joinCommunityButton = ViewBindings.findChildViewById(rootView, id);
      if (joinCommunityButton == null) {
        break missingId;
      }

      id = R.id.joinCommunityProgress;
      ProgressBar joinCommunityProgress = ViewBindings.findChildViewById(rootView, id);
      if (joinCommunityProgress == null) {
        break missingId;
      }

      return new CommunitiesNonSubscribedItemBinding((NonSubscribedCommunityItemView) rootView,
          communityIconImageView, communityNameTextView, joinCommunityButton, joinCommunityProgress);
    }
    // For example, if joinCommunityProgress is absent, id was last set to
    // R.id.joinCommunityProgress, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
