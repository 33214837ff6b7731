/*
 * Binds the dialog_free_trial layout, a ConstraintLayout holding twelve required child views,
 * among them custom button and disclaimer views, a scrolling container and a list. inflate builds
 * the root detached or attached to a parent, then bind finds every view by ID and builds the
 * binding only when all twelve are present. Callers reach views through the public final fields,
 * which are fixed once bind returns.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;
import com.minevex.coreui.views.DisclaimerView;
import com.minevex.coreui.views.RainbowButton;

public final class DialogFreeTrialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RainbowButton and DisclaimerView are custom view classes; the layout's views with these IDs
   * must be of those types or subclasses for the assignments in bind to succeed.
   */
  @NonNull
  public final RainbowButton buttonContinue;

  @NonNull
  public final CardView cardViewClose;

  @NonNull
  public final DisclaimerView disclaimerView;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewFreeTrial;

  @NonNull
  public final TextView textViewMonthlyPrice;

  @NonNull
  public final TextView textViewTerms;

  /**
   * Unlike the other text fields, this is typed as AppCompatTextView; assigning the generic lookup
   * result throws ClassCastException if the view with this ID is a plain TextView.
   */
  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * viewDivider and viewDividerGradient are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerGradient;

  private DialogFreeTrialBinding(@NonNull ConstraintLayout rootView,
      @NonNull RainbowButton buttonContinue, @NonNull CardView cardViewClose,
      @NonNull DisclaimerView disclaimerView, @NonNull ImageView imageViewBackground,
      @NonNull ImageView imageViewClose, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerViewFreeTrial, @NonNull TextView textViewMonthlyPrice,
      @NonNull TextView textViewTerms, @NonNull AppCompatTextView textViewTitle,
      @NonNull View viewDivider, @NonNull View viewDividerGradient) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.cardViewClose = cardViewClose;
    this.disclaimerView = disclaimerView;
    this.imageViewBackground = imageViewBackground;
    this.imageViewClose = imageViewClose;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewFreeTrial = recyclerViewFreeTrial;
    this.textViewMonthlyPrice = textViewMonthlyPrice;
    this.textViewTerms = textViewTerms;
    this.textViewTitle = textViewTitle;
    this.viewDivider = viewDivider;
    this.viewDividerGradient = viewDividerGradient;
  }

  /**
   * Returns the ConstraintLayout given to bind, typed to that class so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind receives the layout's ConstraintLayout
    // rather than parent; parent, when given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_free_trial, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; addView on a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeTrialBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so the error below can name the missing view.
    int id;
    // Twelve lookups run in declaration order; because the block stops at the first null, a layout
    // missing both nestedScrollView and textViewTerms reports only nestedScrollView.
    missingId: {
      id = R.id.buttonContinue;
      RainbowButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.cardViewClose;
      CardView cardViewClose = ViewBindings.findChildViewById(rootView, id);
      if (cardViewClose == null) {
        break missingId;
      }

      id = R.id.disclaimerView;
      DisclaimerView disclaimerView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerViewFreeTrial;
      RecyclerView recyclerViewFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFreeTrial == null) {
        break missingId;
      }

      id = R.id.textViewMonthlyPrice;
      TextView textViewMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.textViewTerms;
      TextView textViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (textViewTerms == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewDividerGradient;
      View viewDividerGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerGradient == null) {
        break missingId;
      }

      // The root cast is not covered by the ID lookups above; a root that is not a
      // ConstraintLayout fails here with ClassCastException even when all twelve children exist.
      return new DialogFreeTrialBinding((ConstraintLayout) rootView, buttonContinue, cardViewClose,
          disclaimerView, imageViewBackground, imageViewClose, nestedScrollView,
          recyclerViewFreeTrial, textViewMonthlyPrice, textViewTerms, textViewTitle, viewDivider,
          viewDividerGradient);
    }
    // Only the name of the ID left in id is reported; views after it in the order were never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
