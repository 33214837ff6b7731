/*
 * Binds the friend header layout, a RelativeLayout root holding one required title TextView.
 * inflate creates the tree and calls bind, which looks up the title by ID and either throws a
 * NullPointerException naming it when it is absent or returns a binding holding both views.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ProfileFriendHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView friendHeaderTitle;

  private ProfileFriendHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView friendHeaderTitle) {
    this.rootView = rootView;
    this.friendHeaderTitle = friendHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFriendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and the caller
    // must add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFriendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens separately through addView.
    View root = inflater.inflate(R.layout.profile_friend_header, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFriendHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the first missing view.
    int id;
    missingId: {
      id = R.id.friendHeaderTitle;
      TextView friendHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (friendHeaderTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ProfileFriendHeaderBinding((RelativeLayout) rootView, friendHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
