/*
 * Binds the profile fragment layout, whose root view is itself a ProfileCardView, so no child
 * lookups are needed. After bind, both fields point at that same root object.
 */
package com.minevex.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevex.feature_profile.R;
import com.minevex.feature_profile.ui.ProfileCardView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ProfileCardView rootView;

  @NonNull
  public final ProfileCardView profileCardView;

  private FragmentProfileBinding(@NonNull ProfileCardView rootView,
      @NonNull ProfileCardView profileCardView) {
    this.rootView = rootView;
    this.profileCardView = profileCardView;
  }

  @Override
  @NonNull
  public ProfileCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then attaches separately, so bind always receives the
    // layout root and not the parent. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView. The parameter is annotated
    // non-null, but that annotation does not stop a null from arriving at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a ProfileCardView. The same
    // object then fills both the root field and profileCardView.
    ProfileCardView profileCardView = (ProfileCardView) rootView;

    return new FragmentProfileBinding((ProfileCardView) rootView, profileCardView);
  }
}
