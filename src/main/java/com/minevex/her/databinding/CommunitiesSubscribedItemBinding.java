/*
 * Turns the communities_subscribed_item layout into a binding with a SubscribedCommunityItemView
 * root, an icon ImageView and a name TextView. It uses the same two child ids as the
 * non-subscribed item binding but has no join controls. inflate builds the tree, attaches it to
 * the parent only on request and delegates to bind. bind throws with the name of the first missing
 * id.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.feed.v3.communities.SubscribedCommunityItemView;

public final class CommunitiesSubscribedItemBinding implements ViewBinding {
  @NonNull
  private final SubscribedCommunityItemView rootView;

  @NonNull
  public final ImageView communityIconImageView;

  @NonNull
  public final TextView communityNameTextView;

  private CommunitiesSubscribedItemBinding(@NonNull SubscribedCommunityItemView rootView,
      @NonNull ImageView communityIconImageView, @NonNull TextView communityNameTextView) {
    this.rootView = rootView;
    this.communityIconImageView = communityIconImageView;
    this.communityNameTextView = communityNameTextView;
  }

  @Override
  @NonNull
  public SubscribedCommunityItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitiesSubscribedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitiesSubscribedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item's root. A null parent, as the
    // one-argument inflate passes, builds it with no parent layout params.
    View root = inflater.inflate(R.layout.communities_subscribed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitiesSubscribedItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that the error path after the block reports the child
    // that broke out.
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

      return new CommunitiesSubscribedItemBinding((SubscribedCommunityItemView) rootView,
          communityIconImageView, communityNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
