/*
 * Wraps the empty_state_nearby layout, a ConstraintLayout holding one NoProfilesNearbyView exposed
 * as nearbyEmptyStateView. Both inflate overloads end in bind, which finds that single child or
 * throws an exception naming its resource.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.views.NoProfilesNearbyView;
import com.minevex.her.R;

public final class EmptyStateNearbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoProfilesNearbyView nearbyEmptyStateView;

  private EmptyStateNearbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoProfilesNearbyView nearbyEmptyStateView) {
    this.rootView = rootView;
    this.nearbyEmptyStateView = nearbyEmptyStateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than the parent.
    // Attaching, if requested, is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_state_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateNearbyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one required child, so this is the only id that can appear in the failure
      // message.
      id = R.id.nearbyEmptyStateView;
      NoProfilesNearbyView nearbyEmptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (nearbyEmptyStateView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; a root of another type
      // throws ClassCastException here.
      return new EmptyStateNearbyBinding((ConstraintLayout) rootView, nearbyEmptyStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
