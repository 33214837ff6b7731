/*
 * Binds the view_holder_unlock layout, a CardView holding one profile image, so a list row can set
 * that image directly. inflate builds the card and bind confirms the image child exists before
 * constructing the binding. Otherwise bind throws with the child's id name.
 */
package com.minevex.feature_chat_inbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.feature_chat_inbox.R;

public final class ViewHolderUnlockBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Looked up below the card root, so it must be a descendant of the CardView and not the root
   * itself.
   */
  @NonNull
  public final ImageView imageViewProfile;

  private ViewHolderUnlockBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewProfile) {
    this.rootView = rootView;
    this.imageViewProfile = imageViewProfile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_holder_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderUnlockBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.imageViewProfile;
      ImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a CardView.
      return new ViewHolderUnlockBinding((CardView) rootView, imageViewProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
