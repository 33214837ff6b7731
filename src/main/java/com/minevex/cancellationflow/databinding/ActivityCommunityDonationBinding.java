/*
 * Binds the donation screen layout: a ConstraintLayout root with a nested close-button layout, one
 * action button, a constraint Group, and title, body, disclaimer and error text views. inflate
 * builds the tree and passes it to bind. bind finds the seven children in order, wraps the nested
 * layout in its own binding, and throws naming the first missing id.
 */
package com.minevex.cancellationflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.cancellationflow.R;

public final class ActivityCommunityDonationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCloseButtonBinding backLayout;

  @NonNull
  public final Button buttonCommunityDonation;

  /**
   * A ConstraintLayout Group is a helper, not a container; setting its visibility applies to every
   * view it references, wherever they sit in the layout.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final TextView textViewCommunityDonationBody;

  @NonNull
  public final TextView textViewCommunityDonationDisclaimer;

  @NonNull
  public final TextView textViewCommunityDonationError;

  @NonNull
  public final TextView textViewCommunityDonationTitle;

  /**
   * Only bind calls this, so each argument has already been checked non-null.
   */
  private ActivityCommunityDonationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCloseButtonBinding backLayout, @NonNull Button buttonCommunityDonation,
      @NonNull Group groupContent, @NonNull TextView textViewCommunityDonationBody,
      @NonNull TextView textViewCommunityDonationDisclaimer,
      @NonNull TextView textViewCommunityDonationError,
      @NonNull TextView textViewCommunityDonationTitle) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.buttonCommunityDonation = buttonCommunityDonation;
    this.groupContent = groupContent;
    this.textViewCommunityDonationBody = textViewCommunityDonationBody;
    this.textViewCommunityDonationDisclaimer = textViewCommunityDonationDisclaimer;
    this.textViewCommunityDonationError = textViewCommunityDonationError;
    this.textViewCommunityDonationTitle = textViewCommunityDonationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated root is never attached during inflation; it is added to parent only when
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ActivityCommunityDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_community_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityDonationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backLayout;
      View backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }
      // The nested bind performs its own lookup and cast, so a broken close-button layout throws
      // from there, reporting an id inside that layout.
      LayoutCloseButtonBinding binding_backLayout = LayoutCloseButtonBinding.bind(backLayout);

      id = R.id.buttonCommunityDonation;
      Button buttonCommunityDonation = ViewBindings.findChildViewById(rootView, id);
      if (buttonCommunityDonation == null) {
        break missingId;
      }

      id = R.id.groupContent;
      // Group is a View subclass, so the same child lookup finds it like any widget.
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.textViewCommunityDonationBody;
      TextView textViewCommunityDonationBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommunityDonationBody == null) {
        break missingId;
      }

      id = R.id.textViewCommunityDonationDisclaimer;
      TextView textViewCommunityDonationDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommunityDonationDisclaimer == null) {
        break missingId;
      }

      id = R.id.textViewCommunityDonationError;
      TextView textViewCommunityDonationError = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommunityDonationError == null) {
        break missingId;
      }

      id = R.id.textViewCommunityDonationTitle;
      TextView textViewCommunityDonationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommunityDonationTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCommunityDonationBinding((ConstraintLayout) rootView, binding_backLayout,
          buttonCommunityDonation, groupContent, textViewCommunityDonationBody,
          textViewCommunityDonationDisclaimer, textViewCommunityDonationError,
          textViewCommunityDonationTitle);
    }
    // Example: if textViewCommunityDonationError is the first absent view, the checks for the
    // title never run, and the message names R.id.textViewCommunityDonationError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
