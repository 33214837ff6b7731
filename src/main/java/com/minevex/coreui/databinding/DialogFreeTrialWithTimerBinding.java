/*
 * Gives typed access to the views of the dialog_free_trial_with_timer layout so callers need no
 * lookups of their own. Both inflate methods end in bind, and a caller may also pass an already
 * inflated root straight to bind. bind looks up each required child by ID in a fixed order and
 * wraps the included timerTrialButton view in a nested FunFactButtonBinding. It then passes
 * everything to the private constructor, or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class DialogFreeTrialWithTimerBinding implements ViewBinding {
  /**
   * The inflated top view, exposed only through getRoot; bind casts it to ConstraintLayout, so a
   * layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewTimeline;

  @NonNull
  public final TextView textViewMonthlyPrice;

  @NonNull
  public final TextView textViewOfferExpiration;

  @NonNull
  public final TextView textViewTerms;

  @NonNull
  public final TextView textViewTimelineBody1;

  @NonNull
  public final TextView textViewTimelineBody2;

  @NonNull
  public final TextView textViewTimelineBody3;

  @NonNull
  public final TextView textViewTimelineTitle1;

  @NonNull
  public final TextView textViewTimelineTitle2;

  @NonNull
  public final TextView textViewTimelineTitle3;

  @NonNull
  public final TextView textViewTitle;

  /**
   * A nested binding rather than a raw view: the child under R.id.timerTrialButton is wrapped so
   * its inner views can be reached through this field.
   */
  @NonNull
  public final FunFactButtonBinding timerTrialButton;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the argument order in bind must match this parameter list exactly.
   */
  private DialogFreeTrialWithTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinue, @NonNull ImageView imageViewBackground,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewTimeline,
      @NonNull TextView textViewMonthlyPrice, @NonNull TextView textViewOfferExpiration,
      @NonNull TextView textViewTerms, @NonNull TextView textViewTimelineBody1,
      @NonNull TextView textViewTimelineBody2, @NonNull TextView textViewTimelineBody3,
      @NonNull TextView textViewTimelineTitle1, @NonNull TextView textViewTimelineTitle2,
      @NonNull TextView textViewTimelineTitle3, @NonNull TextView textViewTitle,
      @NonNull FunFactButtonBinding timerTrialButton) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.imageViewBackground = imageViewBackground;
    this.imageViewClose = imageViewClose;
    this.imageViewTimeline = imageViewTimeline;
    this.textViewMonthlyPrice = textViewMonthlyPrice;
    this.textViewOfferExpiration = textViewOfferExpiration;
    this.textViewTerms = textViewTerms;
    this.textViewTimelineBody1 = textViewTimelineBody1;
    this.textViewTimelineBody2 = textViewTimelineBody2;
    this.textViewTimelineBody3 = textViewTimelineBody3;
    this.textViewTimelineTitle1 = textViewTimelineTitle1;
    this.textViewTimelineTitle2 = textViewTimelineTitle2;
    this.textViewTimelineTitle3 = textViewTimelineTitle3;
    this.textViewTitle = textViewTitle;
    this.timerTrialButton = timerTrialButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and is left unattached for the
   * caller to place.
   */
  @NonNull
  public static DialogFreeTrialWithTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static DialogFreeTrialWithTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root rather than parent, while parent
    // still lets the inflater build matching layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_free_trial_with_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown after the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs, whether it came from inflate or was
   * inflated elsewhere.
   */
  @NonNull
  public static DialogFreeTrialWithTimerBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error below can name the missing view.
    int id;
    // Checks stop at the first null, so only the earliest missing view is reported; if
    // textViewTerms and textViewTitle are both absent, the message names textViewTerms and
    // textViewTitle is never searched for.
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.imageViewBackground;
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewTimeline;
      ImageView imageViewTimeline = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTimeline == null) {
        break missingId;
      }

      id = R.id.textViewMonthlyPrice;
      TextView textViewMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.textViewOfferExpiration;
      TextView textViewOfferExpiration = ViewBindings.findChildViewById(rootView, id);
      if (textViewOfferExpiration == null) {
        break missingId;
      }

      id = R.id.textViewTerms;
      TextView textViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (textViewTerms == null) {
        break missingId;
      }

      id = R.id.textViewTimelineBody1;
      TextView textViewTimelineBody1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimelineBody1 == null) {
        break missingId;
      }

      id = R.id.textViewTimelineBody2;
      TextView textViewTimelineBody2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimelineBody2 == null) {
        break missingId;
      }

      id = R.id.textViewTimelineBody3;
      TextView textViewTimelineBody3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimelineBody3 == null) {
        break missingId;
      }

      id = R.id.textViewTimelineTitle1;
      TextView textViewTimelineTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimelineTitle1 == null) {
        break missingId;
      }

      id = R.id.textViewTimelineTitle2;
      TextView textViewTimelineTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimelineTitle2 == null) {
        break missingId;
      }

      id = R.id.textViewTimelineTitle3;
      TextView textViewTimelineTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimelineTitle3 == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.timerTrialButton;
      // Fetched as a plain View because the included layout is wrapped by its own binding class.
      View timerTrialButton = ViewBindings.findChildViewById(rootView, id);
      if (timerTrialButton == null) {
        break missingId;
      }
      // Runs only after the null check, so FunFactButtonBinding.bind never receives null.
      FunFactButtonBinding binding_timerTrialButton = FunFactButtonBinding.bind(timerTrialButton);

      return new DialogFreeTrialWithTimerBinding((ConstraintLayout) rootView, buttonContinue,
          imageViewBackground, imageViewClose, imageViewTimeline, textViewMonthlyPrice,
          textViewOfferExpiration, textViewTerms, textViewTimelineBody1, textViewTimelineBody2,
          textViewTimelineBody3, textViewTimelineTitle1, textViewTimelineTitle2,
          textViewTimelineTitle3, textViewTitle, binding_timerTrialButton);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
