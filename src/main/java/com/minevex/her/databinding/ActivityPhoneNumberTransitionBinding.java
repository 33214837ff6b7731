/*
 * Binds the phone-number transition layout, whose root is a custom TransitionScreenView containing
 * a toolbar and a SmoothProgressBar. inflate creates the tree and bind looks up both children.
 * bind returns a holder, or throws with the first missing view's resource name.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.login.phonenumber.TransitionScreenView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public final class ActivityPhoneNumberTransitionBinding implements ViewBinding {
  /**
   * Typed as the custom root class, so getRoot gives callers its specific type without a cast.
   */
  @NonNull
  private final TransitionScreenView rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SmoothProgressBar transitionProgressBar;

  private ActivityPhoneNumberTransitionBinding(@NonNull TransitionScreenView rootView,
      @NonNull Toolbar toolbar, @NonNull SmoothProgressBar transitionProgressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.transitionProgressBar = transitionProgressBar;
  }

  @Override
  @NonNull
  public TransitionScreenView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNumberTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumberTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the TransitionScreenView; the optional
    // addView afterwards does the attaching.
    View root = inflater.inflate(R.layout.activity_phone_number_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumberTransitionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search is scoped to views below rootView, so it finds this layout's toolbar even if
      // other layouts use the same ID.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transitionProgressBar;
      SmoothProgressBar transitionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (transitionProgressBar == null) {
        break missingId;
      }

      // Only reached when both children exist. The cast throws ClassCastException if the root is
      // not a TransitionScreenView.
      return new ActivityPhoneNumberTransitionBinding((TransitionScreenView) rootView, toolbar,
          transitionProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
