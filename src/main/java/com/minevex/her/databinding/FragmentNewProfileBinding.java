/*
 * Gives typed access to the fragment_new_profile layout: a FrameLayout root holding one
 * NewProfileView named spotlightExpandedProfile. The inflate overloads inflate the layout without
 * attaching, optionally add it to the parent, and pass the root to bind. bind returns a binding
 * only when the NewProfileView is found, and otherwise throws with its resource name.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.profile.NewProfileView;

public final class FragmentNewProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NewProfileView spotlightExpandedProfile;

  private FragmentNewProfileBinding(@NonNull FrameLayout rootView, @NonNull NewProfileView spotlightExpandedProfile) {
    this.rootView = rootView;
    this.spotlightExpandedProfile = spotlightExpandedProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is attached only by the explicit addView
    // below. Either way bind receives the layout root.
    View root = inflater.inflate(R.layout.fragment_new_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.spotlightExpandedProfile;
      NewProfileView spotlightExpandedProfile = ViewBindings.findChildViewById(rootView, id);
      if (spotlightExpandedProfile == null) {
        break missingId;
      }

      return new FragmentNewProfileBinding((FrameLayout) rootView, spotlightExpandedProfile);
    }
    // Reached only through the break, when id still holds the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
