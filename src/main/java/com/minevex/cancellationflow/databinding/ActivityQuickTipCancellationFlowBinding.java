/*
 * Binds the quick-tip screen layout: a ConstraintLayout root with a nested close-button layout,
 * cancel and continue buttons, a title and one description text view. Either inflate overload
 * creates the tree and calls bind. bind looks up the five children in order and returns a binding
 * only when all exist; otherwise it throws a NullPointerException with the missing id's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.cancellationflow.R;

public final class ActivityQuickTipCancellationFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCloseButtonBinding backLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView firstDescriptionTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; bind calls it only after all five lookups returned views.
   */
  private ActivityQuickTipCancellationFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCloseButtonBinding backLayout, @NonNull Button cancelButton,
      @NonNull Button continueButton, @NonNull TextView firstDescriptionTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.firstDescriptionTextView = firstDescriptionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickTipCancellationFlowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout parameters without attaching; attachment happens through addView only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityQuickTipCancellationFlowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quick_tip_cancellation_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickTipCancellationFlowBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return and lands on the throw, so callers get either a
    // complete binding or an exception.
    missingId: {
      id = R.id.backLayout;
      View backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }
      // Binding the included layout may itself throw before cancelButton is checked.
      LayoutCloseButtonBinding binding_backLayout = LayoutCloseButtonBinding.bind(backLayout);

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.firstDescriptionTextView;
      TextView firstDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ActivityQuickTipCancellationFlowBinding((ConstraintLayout) rootView,
          binding_backLayout, cancelButton, continueButton, firstDescriptionTextView, titleTextView);
    }
    // If titleTextView alone is missing, id still holds R.id.titleTextView from the last
    // assignment, and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
