/*
 * Binds the meet_onboarding_overlay layout, a FrameLayout root containing a LinearLayout and a
 * plain View that are both looked up by id. inflate builds the tree and passes the root to bind.
 * bind returns a binding when both children exist and otherwise throws an exception naming the
 * missing one.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class MeetOnboardingOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout profileOverlay;

  /**
   * Always the same object as rootView, since bind fills it by casting the root rather than by a
   * child lookup.
   */
  @NonNull
  public final FrameLayout profileOverlayParentFrame;

  /**
   * Typed as plain View, so any view class in the layout can carry this id.
   */
  @NonNull
  public final View tapToInteract;

  private MeetOnboardingOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout profileOverlay,
      @NonNull FrameLayout profileOverlayParentFrame, @NonNull View tapToInteract) {
    this.rootView = rootView;
    this.profileOverlay = profileOverlay;
    this.profileOverlayParentFrame = profileOverlayParentFrame;
    this.tapToInteract = tapToInteract;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetOnboardingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetOnboardingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meet_onboarding_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetOnboardingOverlayBinding bind(@NonNull View rootView) {
    // id holds the id of the first required child that could not be found
    int id;
    missingId: {
      id = R.id.profileOverlay;
      LinearLayout profileOverlay = ViewBindings.findChildViewById(rootView, id);
      if (profileOverlay == null) {
        break missingId;
      }

      // This cast falls between the two lookups, so a root that is not a FrameLayout fails with
      // ClassCastException only after profileOverlay is found and before tapToInteract is checked.
      FrameLayout profileOverlayParentFrame = (FrameLayout) rootView;

      id = R.id.tapToInteract;
      View tapToInteract = ViewBindings.findChildViewById(rootView, id);
      if (tapToInteract == null) {
        break missingId;
      }

      return new MeetOnboardingOverlayBinding((FrameLayout) rootView, profileOverlay,
          profileOverlayParentFrame, tapToInteract);
    }
    // For example, if tapToInteract is absent, profileOverlay was found, id still holds
    // tapToInteract's id, and the message ends with id/tapToInteract.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
