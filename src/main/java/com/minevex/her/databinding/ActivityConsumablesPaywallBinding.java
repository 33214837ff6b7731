/*
 * Binds the consumables paywall screen, whose layout is a single FragmentContainerView with no
 * children to look up. The root serves both as getRoot and as fragmentContainerConsumables.
 * Because of that, bind never fails on a missing id; it only rejects a null root or a root of
 * another type.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.minevex.her.R;

public final class ActivityConsumablesPaywallBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerConsumables;

  private ActivityConsumablesPaywallBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerConsumables) {
    this.rootView = rootView;
    this.fragmentContainerConsumables = fragmentContainerConsumables;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsumablesPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsumablesPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_consumables_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsumablesPaywallBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and build a binding that holds null.
    // The message names only the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root. A root that is not a FragmentContainerView throws
    // ClassCastException here.
    FragmentContainerView fragmentContainerConsumables = (FragmentContainerView) rootView;

    return new ActivityConsumablesPaywallBinding((FragmentContainerView) rootView,
        fragmentContainerConsumables);
  }
}
