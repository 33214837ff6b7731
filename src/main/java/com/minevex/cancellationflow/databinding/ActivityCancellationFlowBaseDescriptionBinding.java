/*
 * Binds the description screen layout, whose ConstraintLayout root holds a nested close-button
 * layout, cancel and continue buttons, a title and two description text views. inflate creates the
 * tree from the layout resource and passes it to bind. bind checks the six children in a fixed
 * order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException carrying the missing id's resource name. Callers use getRoot for the whole
 * tree and the public fields for each child.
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

public final class ActivityCancellationFlowBaseDescriptionBinding implements ViewBinding {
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
  public final TextView secondDescriptionTextView;

  @NonNull
  public final TextView titleTextView;

  private ActivityCancellationFlowBaseDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCloseButtonBinding backLayout, @NonNull Button cancelButton,
      @NonNull Button continueButton, @NonNull TextView firstDescriptionTextView,
      @NonNull TextView secondDescriptionTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.firstDescriptionTextView = firstDescriptionTextView;
    this.secondDescriptionTextView = secondDescriptionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationFlowBaseDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the inflated root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationFlowBaseDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cancellation_flow_base_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationFlowBaseDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labeled block, skipping the return below and falling
    // through to the throw, so no partly filled binding is ever created.
    missingId: {
      id = R.id.backLayout;
      View backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }
      // This nested bind also casts backLayout to RelativeLayout, so an included layout with a
      // different root type fails here.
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

      id = R.id.secondDescriptionTextView;
      TextView secondDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if a view that is not a ConstraintLayout
      // was passed to bind.
      return new ActivityCancellationFlowBaseDescriptionBinding((ConstraintLayout) rootView,
          binding_backLayout, cancelButton, continueButton, firstDescriptionTextView,
          secondDescriptionTextView, titleTextView);
    }
    // Example: if every view but secondDescriptionTextView is found, the last assignment set id to
    // R.id.secondDescriptionTextView, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
