/*
 * Binds the self_profile_activity layout. inflate creates the tree, and bind checks the five
 * required children in a fixed order. The private constructor then stores them together with the
 * ConstraintLayout root. A missing child stops bind with a NullPointerException naming the first
 * absent id, so an instance always has all fields set.
 */
package com.minevex.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.minevex.feature_profile.R;

public final class SelfProfileActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Found by id like any other child; this class never touches a FragmentManager, so placing a
   * fragment into it is up to the caller.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewClose;

  @NonNull
  public final TextView textViewEditProfile;

  private SelfProfileActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull LinearLayout linearLayout,
      @NonNull TextView textViewClose, @NonNull TextView textViewEditProfile) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fragmentContainerView = fragmentContainerView;
    this.linearLayout = linearLayout;
    this.textViewClose = textViewClose;
    this.textViewEditProfile = textViewEditProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null as parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind casts;
    // attaching is done separately by addView.
    View root = inflater.inflate(R.layout.self_profile_activity, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfProfileActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Checks run in this order; with both textViewClose and textViewEditProfile absent, the
      // error names textViewClose because it is looked up first.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textViewClose;
      TextView textViewClose = ViewBindings.findChildViewById(rootView, id);
      if (textViewClose == null) {
        break missingId;
      }

      id = R.id.textViewEditProfile;
      TextView textViewEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditProfile == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root type throws
      // ClassCastException here, after all lookups succeeded.
      return new SelfProfileActivityBinding((ConstraintLayout) rootView, cardView,
          fragmentContainerView, linearLayout, textViewClose, textViewEditProfile);
    }
    // id holds the last id assigned before the break, and getResourceName gives a package:id/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
