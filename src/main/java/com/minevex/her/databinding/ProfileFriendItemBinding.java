/*
 * Binds the friend row layout: a RelativeLayout root with the friend's image and name and an
 * action area made of a LinearLayout, an ImageButton and a TextView. inflate builds the tree and
 * passes it to bind. bind finds the five required children by ID in a fixed order, stops at the
 * first one missing and throws naming it, or else builds the binding.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ProfileFriendItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by its own ID; friendActionImage and friendActionText come from separate lookups, so
   * bind does not check that they sit inside this container.
   */
  @NonNull
  public final LinearLayout friendAction;

  @NonNull
  public final ImageButton friendActionImage;

  @NonNull
  public final TextView friendActionText;

  @NonNull
  public final ImageView friendImage;

  @NonNull
  public final TextView friendName;

  private ProfileFriendItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout friendAction, @NonNull ImageButton friendActionImage,
      @NonNull TextView friendActionText, @NonNull ImageView friendImage,
      @NonNull TextView friendName) {
    this.rootView = rootView;
    this.friendAction = friendAction;
    this.friendActionImage = friendActionImage;
    this.friendActionText = friendActionText;
    this.friendImage = friendImage;
    this.friendName = friendName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no LayoutParams, and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only to build LayoutParams, and attaching separately below, keeps one inflate
    // path for both values of attachToParent.
    View root = inflater.inflate(R.layout.profile_friend_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFriendItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the first missing view.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: with friendAction and friendName both absent,
      // the message names friendAction.
      id = R.id.friendAction;
      LinearLayout friendAction = ViewBindings.findChildViewById(rootView, id);
      if (friendAction == null) {
        break missingId;
      }

      id = R.id.friendActionImage;
      ImageButton friendActionImage = ViewBindings.findChildViewById(rootView, id);
      if (friendActionImage == null) {
        break missingId;
      }

      id = R.id.friendActionText;
      TextView friendActionText = ViewBindings.findChildViewById(rootView, id);
      if (friendActionText == null) {
        break missingId;
      }

      id = R.id.friendImage;
      ImageView friendImage = ViewBindings.findChildViewById(rootView, id);
      if (friendImage == null) {
        break missingId;
      }

      id = R.id.friendName;
      TextView friendName = ViewBindings.findChildViewById(rootView, id);
      if (friendName == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast needs a RelativeLayout root.
      return new ProfileFriendItemBinding((RelativeLayout) rootView, friendAction, friendActionImage,
          friendActionText, friendImage, friendName);
    }
    // id still holds the ID of the lookup that broke out, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
