/*
 * Binds the self_profile_activity layout: a ConstraintLayout root holding a card view, a fragment
 * container, a linear layout and two text views. inflate builds the view tree and delegates to
 * bind. bind finds each of the five children by id in a fixed order and either returns a holder
 * whose fields are all non-null or throws NullPointerException naming the first id it could not
 * find.
 */
package com.minevex.feature_memberhub.databinding;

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
import com.minevex.feature_memberhub.R;

public final class SelfProfileActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewClose;

  @NonNull
  public final TextView textViewEditProfile;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private SelfProfileActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull LinearLayout linearLayout, @NonNull TextView textViewClose,
      @NonNull TextView textViewEditProfile) {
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
    // Same as passing a null parent and false, so the returned root stays detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params. addView attaches the root
    // when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.self_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfProfileActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if cardView and fragmentContainerView are found but linearLayout is not, id is
      // R.id.linearLayout when the block is left, and the lookups for the two text views never
      // run.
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

      // Casting assumes the layout's root element is a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new SelfProfileActivityBinding((ConstraintLayout) rootView, cardView,
          fragmentContainerView, linearLayout, textViewClose, textViewEditProfile);
    }
    // getResourceName yields a package:type/entry string, so the message names the missing view by
    // its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
