/*
 * Binds the free_likes_left_banner layout into typed fields: a ConstraintLayout root holding a
 * counter, a label, a circular progress indicator and a button. inflate creates the root
 * unattached, optionally adds it to a parent, then calls bind. bind takes likesLeftCounterLayout
 * straight from the root and looks up the four other views in order. It throws a
 * NullPointerException with the resource name of the first missing one. The instance only holds
 * references and keeps no other state.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.minevex.coreui.R;

public final class FreeLikesLeftBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so getRoot and this field point to the one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout likesLeftCounterLayout;

  @NonNull
  public final TextView meetUnlockFreeCounter;

  @NonNull
  public final TextView meetUnlockFreeLabel;

  @NonNull
  public final CircularProgressIndicator meetUnlockFreeProgressBar;

  @NonNull
  public final Button seeAllLikesButton;

  private FreeLikesLeftBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout likesLeftCounterLayout, @NonNull TextView meetUnlockFreeCounter,
      @NonNull TextView meetUnlockFreeLabel,
      @NonNull CircularProgressIndicator meetUnlockFreeProgressBar,
      @NonNull Button seeAllLikesButton) {
    this.rootView = rootView;
    this.likesLeftCounterLayout = likesLeftCounterLayout;
    this.meetUnlockFreeCounter = meetUnlockFreeCounter;
    this.meetUnlockFreeLabel = meetUnlockFreeLabel;
    this.meetUnlockFreeProgressBar = meetUnlockFreeProgressBar;
    this.seeAllLikesButton = seeAllLikesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeLikesLeftBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeLikesLeftBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the root here. Attaching, when requested, happens in the
    // addView call.
    View root = inflater.inflate(R.layout.free_likes_left_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeLikesLeftBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root serves as likesLeftCounterLayout by cast because findChildViewById only searches
      // below the root. No break can occur before id is first assigned below, so id is always set
      // when the exception path reads it.
      ConstraintLayout likesLeftCounterLayout = (ConstraintLayout) rootView;

      id = R.id.meetUnlockFreeCounter;
      TextView meetUnlockFreeCounter = ViewBindings.findChildViewById(rootView, id);
      if (meetUnlockFreeCounter == null) {
        break missingId;
      }

      id = R.id.meetUnlockFreeLabel;
      TextView meetUnlockFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (meetUnlockFreeLabel == null) {
        break missingId;
      }

      id = R.id.meetUnlockFreeProgressBar;
      // The type inferred from findChildViewById casts the result to CircularProgressIndicator. A
      // view of another class under this id throws ClassCastException rather than breaking out.
      CircularProgressIndicator meetUnlockFreeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (meetUnlockFreeProgressBar == null) {
        break missingId;
      }

      id = R.id.seeAllLikesButton;
      Button seeAllLikesButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllLikesButton == null) {
        break missingId;
      }

      return new FreeLikesLeftBannerBinding((ConstraintLayout) rootView, likesLeftCounterLayout,
          meetUnlockFreeCounter, meetUnlockFreeLabel, meetUnlockFreeProgressBar, seeAllLikesButton);
    }
    // With seeAllLikesButton missing, the three earlier lookups succeed and id ends as
    // R.id.seeAllLikesButton, so the message ends with id/seeAllLikesButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
