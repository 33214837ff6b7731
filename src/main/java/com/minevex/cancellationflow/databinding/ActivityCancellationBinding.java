/*
 * Gives the cancellation screen typed access to its layout. inflate expands activity_cancellation
 * and passes the root to bind, which finds each of the twelve required children by ID and stores
 * them in public final fields. The seven reason RadioButtons are held as separate fields next to
 * radioGroup, so code can work with the group or with a single option. If any child is absent,
 * bind stops at the first one in its lookup order and throws, naming that child's resource ID.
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

public final class ActivityCancellationBinding implements ViewBinding {
  /**
   * The root of the inflated layout; it is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Looked up on its own, apart from the seven option buttons; bind does not check whether those
   * buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RadioButton tooExpensiveButton;

  @NonNull
  public final RadioButton wasntUsingButton;

  private ActivityCancellationBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; parent is still passed so the root gets
    // layout parameters generated from it.
    View root = inflater.inflate(R.layout.activity_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only after all twelve lookups succeed, so a root of
   * another type fails with ClassCastException after the lookups.
   */
  @NonNull
  public static ActivityCancellationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Each step sets id before searching, so at a break the variable names the missing view. With
    // closeButton present but continueButton absent, id equals R.id.continueButton and the message
    // names that ID.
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

      // radioGroup is checked after the option buttons listed before it and before titleTextView;
      // this order decides which ID is reported when several views are absent.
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

      // Reached only when no lookup returned null, so every field of the new binding is non-null
      // as annotated.
      return new ActivityCancellationBinding((ConstraintLayout) rootView, closeButton,
          continueButton, descriptionTextView, meetSomeoneButton, notEnoughPeopleButton,
          notHappyWithQualityButton, otherReasonButton, payingAnotherAppButton, radioGroup,
          titleTextView, tooExpensiveButton, wasntUsingButton);
    }
    // Turns the ID into its resource name for the message; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
