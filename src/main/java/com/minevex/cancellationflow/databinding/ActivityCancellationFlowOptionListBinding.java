/*
 * Binds the option-list layout: a ConstraintLayout root with a close image button, a continue
 * button, title and description text views, a RadioGroup and six RadioButtons. inflate builds the
 * tree and hands it to bind. bind resolves the twelve child views one by one in the written order
 * and throws on the first absent id instead of returning a partial binding. Unlike the other
 * screens in this package, this one has no nested close-button binding; its close control is a
 * single ImageButton found directly.
 */
package com.minevex.cancellationflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.cancellationflow.R;

public final class ActivityCancellationFlowOptionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A single ImageButton rather than the nested close-button layout, so no inner binding is built
   * for it.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final RadioButton meetSomeoneButton;

  @NonNull
  public final RadioButton notEnoughPeopleButton;

  @NonNull
  public final RadioButton notHappyWithQualityButton;

  @NonNull
  public final RadioButton otherReasonButton;

  @NonNull
  public final RadioButton payingAnotherAppButton;

  /**
   * The binding records no selection; checked state has to be read from this group or from the
   * individual radio buttons.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RadioButton tooExpensiveButton;

  @NonNull
  public final RadioButton wasntUsingButton;

  /**
   * Private and called only once all twelve lookups in bind succeed, so every field is non-null
   * from construction on.
   */
  private ActivityCancellationFlowOptionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull Button continueButton,
      @NonNull TextView descriptionTextView, @NonNull RadioButton meetSomeoneButton,
      @NonNull RadioButton notEnoughPeopleButton, @NonNull RadioButton notHappyWithQualityButton,
      @NonNull RadioButton otherReasonButton, @NonNull RadioButton payingAnotherAppButton,
      @NonNull RadioGroup radioGroup, @NonNull TextView titleTextView,
      @NonNull RadioButton tooExpensiveButton, @NonNull RadioButton wasntUsingButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.descriptionTextView = descriptionTextView;
    this.meetSomeoneButton = meetSomeoneButton;
    this.notEnoughPeopleButton = notEnoughPeopleButton;
    this.notHappyWithQualityButton = notHappyWithQualityButton;
    this.otherReasonButton = otherReasonButton;
    this.payingAnotherAppButton = payingAnotherAppButton;
    this.radioGroup = radioGroup;
    this.titleTextView = titleTextView;
    this.tooExpensiveButton = tooExpensiveButton;
    this.wasntUsingButton = wasntUsingButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationFlowOptionListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so parent, when given, only supplies layout parameters; the explicit
   * addView then attaches when asked, and that path needs a non-null parent.
   */
  @NonNull
  public static ActivityCancellationFlowOptionListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cancellation_flow_option_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationFlowOptionListBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the error path always knows which view failed.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // The radio buttons are searched from the root, not from radioGroup, so they are found
      // wherever they sit in the tree; this method does not check that they lie inside the group.
      id = R.id.meetSomeoneButton;
      RadioButton meetSomeoneButton = ViewBindings.findChildViewById(rootView, id);
      if (meetSomeoneButton == null) {
        break missingId;
      }

      id = R.id.notEnoughPeopleButton;
      RadioButton notEnoughPeopleButton = ViewBindings.findChildViewById(rootView, id);
      if (notEnoughPeopleButton == null) {
        break missingId;
      }

      id = R.id.notHappyWithQualityButton;
      RadioButton notHappyWithQualityButton = ViewBindings.findChildViewById(rootView, id);
      if (notHappyWithQualityButton == null) {
        break missingId;
      }

      id = R.id.otherReasonButton;
      RadioButton otherReasonButton = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonButton == null) {
        break missingId;
      }

      id = R.id.payingAnotherAppButton;
      RadioButton payingAnotherAppButton = ViewBindings.findChildViewById(rootView, id);
      if (payingAnotherAppButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tooExpensiveButton;
      RadioButton tooExpensiveButton = ViewBindings.findChildViewById(rootView, id);
      if (tooExpensiveButton == null) {
        break missingId;
      }

      id = R.id.wasntUsingButton;
      RadioButton wasntUsingButton = ViewBindings.findChildViewById(rootView, id);
      if (wasntUsingButton == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException at this
      // cast rather than producing the missing-view message.
      return new ActivityCancellationFlowOptionListBinding((ConstraintLayout) rootView, closeButton,
          continueButton, descriptionTextView, meetSomeoneButton, notEnoughPeopleButton,
          notHappyWithQualityButton, otherReasonButton, payingAnotherAppButton, radioGroup,
          titleTextView, tooExpensiveButton, wasntUsingButton);
    }
    // Lookups run in the written order, so with both radioGroup and titleTextView absent, the
    // break happens at radioGroup and only R.id.radioGroup is named; once it is present,
    // titleTextView is reported next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
