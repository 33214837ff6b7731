/*
 * Gives typed access to the views of the input screen: a ConstraintLayout root holding a nested
 * close-button layout, two buttons, two text views and an EditText. Both inflate overloads build
 * the view tree and hand it to bind. bind finds each required child by id, wraps the nested layout
 * in its own binding, and either returns a filled instance or throws naming the first id it could
 * not find. Fields are final, so a binding reflects one view tree for its whole life.
 */
package com.minevex.cancellationflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.cancellationflow.R;

public final class ActivityBaseCancellationFlowInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wrapper for the included close-button layout rather than a plain view, so its inner arrow is
   * reached through that binding's own fields.
   */
  @NonNull
  public final LayoutCloseButtonBinding backLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView firstDescriptionTextView;

  /**
   * The binding keeps no copy of the entered text; read it from this view when it is needed.
   */
  @NonNull
  public final EditText textInput;

  @NonNull
  public final TextView titleTextView;

  private ActivityBaseCancellationFlowInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCloseButtonBinding backLayout, @NonNull Button cancelButton,
      @NonNull Button continueButton, @NonNull TextView firstDescriptionTextView,
      @NonNull EditText textInput, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.firstDescriptionTextView = firstDescriptionTextView;
    this.textInput = textInput;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseCancellationFlowInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters, then adds the
   * root itself when attachToParent is true; that case needs a non-null parent, since addView is
   * called on it.
   */
  @NonNull
  public static ActivityBaseCancellationFlowInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_cancellation_flow_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseCancellationFlowInputBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so when a check breaks out it names exactly the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.backLayout;
      View backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }
      // Runs the nested layout's own lookups, which may throw for a view inside it before any
      // later id in this method is checked.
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

      id = R.id.textInput;
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ActivityBaseCancellationFlowInputBinding((ConstraintLayout) rootView,
          binding_backLayout, cancelButton, continueButton, firstDescriptionTextView, textInput,
          titleTextView);
    }
    // Turns the numeric id into its resource name for the message; e.g. with backLayout present
    // but cancelButton absent, id was last set to R.id.cancelButton, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
