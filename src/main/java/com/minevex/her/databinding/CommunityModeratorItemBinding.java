/*
 * Binds the community_moderator_item layout, rooted at a CommunityModeratorItemView, to its avatar
 * image and name text. The inflate overloads create the tree and hand the root to bind. bind finds
 * both children by ID and either returns a holder of final non-null references or throws naming
 * the first one missing.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.feed.v3.communities.CommunityModeratorItemView;
import com.minevex.her.util.ui.RoundAvatarImageView;

public final class CommunityModeratorItemBinding implements ViewBinding {
  @NonNull
  private final CommunityModeratorItemView rootView;

  @NonNull
  public final RoundAvatarImageView moderatorAvatarImageView;

  @NonNull
  public final TextView moderatorNameTextView;

  private CommunityModeratorItemBinding(@NonNull CommunityModeratorItemView rootView,
      @NonNull RoundAvatarImageView moderatorAvatarImageView,
      @NonNull TextView moderatorNameTextView) {
    this.rootView = rootView;
    this.moderatorAvatarImageView = moderatorAvatarImageView;
    this.moderatorNameTextView = moderatorNameTextView;
  }

  @Override
  @NonNull
  public CommunityModeratorItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityModeratorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityModeratorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself, which bind casts to
    // CommunityModeratorItemView. Attaching is done afterwards by addView, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.community_moderator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityModeratorItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.moderatorAvatarImageView;
      RoundAvatarImageView moderatorAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (moderatorAvatarImageView == null) {
        break missingId;
      }

      id = R.id.moderatorNameTextView;
      TextView moderatorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (moderatorNameTextView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CommunityModeratorItemView, or it throws
      // ClassCastException. Both children were already checked for null above.
      return new CommunityModeratorItemBinding((CommunityModeratorItemView) rootView,
          moderatorAvatarImageView, moderatorNameTextView);
    }
    // id still holds the ID that failed, and getResourceName expands it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
