/*
 * Wraps the privacy options screen's inflated layout and holds typed, non-null references to its
 * toolbar, three text rows, two separator includes and a loading overlay. Callers reach an
 * instance through either inflate overload, which inflates the layout and hands its root to bind,
 * or they call bind directly on a view that is already inflated. bind resolves every child once,
 * so later code reads fields instead of repeating lookups. If any child is absent, bind throws
 * with the name of the first absent id.
 */
package com.minevex.feature_privacyoptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.databinding.PreferenceSeparatorBinding;
import com.minevex.feature_privacyoptions.R;

public final class ActivityPrivacyOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteMyDataTextView;

  @NonNull
  public final PreferenceSeparatorBinding divider1;

  @NonNull
  public final PreferenceSeparatorBinding divider2;

  @NonNull
  public final FrameLayout loadingOverlayView;

  @NonNull
  public final TextView sendMeMyDataTextView;

  @NonNull
  public final TextView stopUsingMyDataTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPrivacyOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteMyDataTextView, @NonNull PreferenceSeparatorBinding divider1,
      @NonNull PreferenceSeparatorBinding divider2, @NonNull FrameLayout loadingOverlayView,
      @NonNull TextView sendMeMyDataTextView, @NonNull TextView stopUsingMyDataTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.deleteMyDataTextView = deleteMyDataTextView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.loadingOverlayView = loadingOverlayView;
    this.sendMeMyDataTextView = sendMeMyDataTextView;
    this.stopUsingMyDataTextView = stopUsingMyDataTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent, and bind can cast it. Attaching, when asked, is done by addView below. A non-null
    // parent still lets the inflater build layout params suited to that parent. Passing
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_privacy_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyOptionsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.deleteMyDataTextView;
      TextView deleteMyDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteMyDataTextView == null) {
        break missingId;
      }

      id = R.id.divider1;
      // Looked up as a plain View because the separator is an included layout, whose own views are
      // bound by PreferenceSeparatorBinding.bind on the next step.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      PreferenceSeparatorBinding binding_divider1 = PreferenceSeparatorBinding.bind(divider1);

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      PreferenceSeparatorBinding binding_divider2 = PreferenceSeparatorBinding.bind(divider2);

      id = R.id.loadingOverlayView;
      FrameLayout loadingOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlayView == null) {
        break missingId;
      }

      id = R.id.sendMeMyDataTextView;
      TextView sendMeMyDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendMeMyDataTextView == null) {
        break missingId;
      }

      id = R.id.stopUsingMyDataTextView;
      TextView stopUsingMyDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (stopUsingMyDataTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new ActivityPrivacyOptionsBinding((ConstraintLayout) rootView, deleteMyDataTextView,
          binding_divider1, binding_divider2, loadingOverlayView, sendMeMyDataTextView,
          stopUsingMyDataTextView, toolbar);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // the first four children are found but sendMeMyDataTextView is not, getResourceName yields a
    // name of the form package:id/sendMeMyDataTextView, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
