/*
 * Binds the self-profile fragment layout, whose root is a ProfileCardView. The root field and
 * profileCardView end up as the same object, so either one can be used to reach the card.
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

public final class FragmentSelfProfileBinding implements ViewBinding {
  @NonNull
  private final ProfileCardView rootView;

  @NonNull
  public final ProfileCardView profileCardView;

  private FragmentSelfProfileBinding(@NonNull ProfileCardView rootView,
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
  public static FragmentSelfProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without being attached, so bind gets its root. The parent, when
    // given, only supplies layout params unless attachToParent asks for addView, which then needs
    // that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_self_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfProfileBinding bind(@NonNull View rootView) {
    // This check produces a NullPointerException with the message rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ProfileCardView. No child is looked up,
    // because the card is the root itself.
    ProfileCardView profileCardView = (ProfileCardView) rootView;

    return new FragmentSelfProfileBinding((ProfileCardView) rootView, profileCardView);
  }
}
