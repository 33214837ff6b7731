/*
 * Binds the item_community_onboarding layout, whose root is a CardView, to three ImageViews and a
 * TextView held as final fields. inflate builds the view tree and hands it to bind. bind looks up
 * the four children in a fixed order, and the first one missing ends the search, so only its id is
 * named in the exception. A holder never carries a null field, because it is constructed only
 * after all four lookups succeed.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ItemCommunityOnboardingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView communityOnboardingItemButton;

  @NonNull
  public final ImageView communityOnboardingItemHighlight;

  @NonNull
  public final ImageView communityOnboardingItemImage;

  @NonNull
  public final TextView communityOnboardingItemTitle;

  private ItemCommunityOnboardingBinding(@NonNull CardView rootView,
      @NonNull ImageView communityOnboardingItemButton,
      @NonNull ImageView communityOnboardingItemHighlight,
      @NonNull ImageView communityOnboardingItemImage,
      @NonNull TextView communityOnboardingItemTitle) {
    this.rootView = rootView;
    this.communityOnboardingItemButton = communityOnboardingItemButton;
    this.communityOnboardingItemHighlight = communityOnboardingItemHighlight;
    this.communityOnboardingItemImage = communityOnboardingItemImage;
    this.communityOnboardingItemTitle = communityOnboardingItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out the root's layout params. Attaching happens separately
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_community_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityOnboardingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed. For
    // example, if the button and highlight are found but the image is not, id is
    // R.id.communityOnboardingItemImage when the break fires, the title is never looked up, and
    // the exception names the image id.
    missingId: {
      id = R.id.communityOnboardingItemButton;
      ImageView communityOnboardingItemButton = ViewBindings.findChildViewById(rootView, id);
      if (communityOnboardingItemButton == null) {
        break missingId;
      }

      id = R.id.communityOnboardingItemHighlight;
      ImageView communityOnboardingItemHighlight = ViewBindings.findChildViewById(rootView, id);
      if (communityOnboardingItemHighlight == null) {
        break missingId;
      }

      id = R.id.communityOnboardingItemImage;
      ImageView communityOnboardingItemImage = ViewBindings.findChildViewById(rootView, id);
      if (communityOnboardingItemImage == null) {
        break missingId;
      }

      id = R.id.communityOnboardingItemTitle;
      TextView communityOnboardingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityOnboardingItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or given root is not a CardView.
      return new ItemCommunityOnboardingBinding((CardView) rootView, communityOnboardingItemButton,
          communityOnboardingItemHighlight, communityOnboardingItemImage,
          communityOnboardingItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
