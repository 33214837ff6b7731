/*
 * Holds typed references to the views of the fragment_self_profile layout: a NestedScrollView root
 * with a gradient pill, profile header, recycler view and photo carousel view. Callers either
 * inflate the layout, which then binds it, or bind a view tree they already have. bind looks up
 * each child by id and builds the holder only when all four are found; otherwise it throws, naming
 * the first absent id.
 */
package com.minevex.feature_memberhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.GradientBorderPill;
import com.minevex.coreui.profile.ProfileHeader;
import com.minevex.coreui.profile.ProfilePhotoCarrouselAdapter;
import com.minevex.feature_memberhub.R;

public final class FragmentSelfProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GradientBorderPill gradientBorderPill;

  @NonNull
  public final ProfileHeader profileHeaderView;

  @NonNull
  public final RecyclerView recyclerViewSelfProfile;

  @NonNull
  public final ProfilePhotoCarrouselAdapter selfProfilePhotoAdapterView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentSelfProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull GradientBorderPill gradientBorderPill, @NonNull ProfileHeader profileHeaderView,
      @NonNull RecyclerView recyclerViewSelfProfile,
      @NonNull ProfilePhotoCarrouselAdapter selfProfilePhotoAdapterView) {
    this.rootView = rootView;
    this.gradientBorderPill = gradientBorderPill;
    this.profileHeaderView = profileHeaderView;
    this.recyclerViewSelfProfile = recyclerViewSelfProfile;
    this.selfProfilePhotoAdapterView = selfProfilePhotoAdapterView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params, and attaching is
    // done separately. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_self_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so id names the view that stopped the chain. For example, if
      // the pill is found but profileHeaderView is absent, id holds R.id.profileHeaderView and the
      // exception names that entry.
      id = R.id.gradientBorderPill;
      GradientBorderPill gradientBorderPill = ViewBindings.findChildViewById(rootView, id);
      if (gradientBorderPill == null) {
        break missingId;
      }

      id = R.id.profileHeaderView;
      ProfileHeader profileHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSelfProfile;
      RecyclerView recyclerViewSelfProfile = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelfProfile == null) {
        break missingId;
      }

      id = R.id.selfProfilePhotoAdapterView;
      ProfilePhotoCarrouselAdapter selfProfilePhotoAdapterView = ViewBindings.findChildViewById(rootView, id);
      if (selfProfilePhotoAdapterView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentSelfProfileBinding((NestedScrollView) rootView, gradientBorderPill,
          profileHeaderView, recyclerViewSelfProfile, selfProfilePhotoAdapterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
