/*
 * Binds the views of the pride pin picker layout to typed final fields, so a screen can use them
 * without doing its own lookups. Both inflate overloads end in bind, and a caller with an already
 * inflated root can call bind directly. bind finds the nine views by id in a fixed order and calls
 * the private constructor only after every lookup has returned a view. If any lookup fails, bind
 * throws instead, so an instance always has every field set.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.profile.pridepins.PridePinsView;

public final class ActivityPridePinPickerBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, exposed only through getRoot. bind casts the passed
   * view to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline pridePinPickerBottomGuideline;

  @NonNull
  public final CardView pridePinPickerCardView;

  @NonNull
  public final ImageView pridePinPickerCloseButton;

  @NonNull
  public final TextView pridePinPickerReset;

  @NonNull
  public final Button pridePinPickerSaveButton;

  @NonNull
  public final ProgressBar pridePinPickerSaveProgress;

  @NonNull
  public final TextView pridePinPickerTitle;

  @NonNull
  public final Guideline pridePinPickerTopGuideline;

  @NonNull
  public final PridePinsView pridePinPickerView;

  private ActivityPridePinPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline pridePinPickerBottomGuideline, @NonNull CardView pridePinPickerCardView,
      @NonNull ImageView pridePinPickerCloseButton, @NonNull TextView pridePinPickerReset,
      @NonNull Button pridePinPickerSaveButton, @NonNull ProgressBar pridePinPickerSaveProgress,
      @NonNull TextView pridePinPickerTitle, @NonNull Guideline pridePinPickerTopGuideline,
      @NonNull PridePinsView pridePinPickerView) {
    this.rootView = rootView;
    this.pridePinPickerBottomGuideline = pridePinPickerBottomGuideline;
    this.pridePinPickerCardView = pridePinPickerCardView;
    this.pridePinPickerCloseButton = pridePinPickerCloseButton;
    this.pridePinPickerReset = pridePinPickerReset;
    this.pridePinPickerSaveButton = pridePinPickerSaveButton;
    this.pridePinPickerSaveProgress = pridePinPickerSaveProgress;
    this.pridePinPickerTitle = pridePinPickerTitle;
    this.pridePinPickerTopGuideline = pridePinPickerTopGuideline;
    this.pridePinPickerView = pridePinPickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPridePinPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPridePinPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build layout params for
    // the root from the parent while leaving it unattached. Attaching is done by hand below, and
    // only when asked. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_pride_pin_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view fails the same way on both
    // paths.
    return bind(root);
  }

  @NonNull
  public static ActivityPridePinPickerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // The lookups stop at the first miss, so when several views are absent only the earliest one
      // in this order is reported. For example, if both the title and the close button are
      // missing, id is left at pridePinPickerCloseButton.
      id = R.id.pridePinPickerBottomGuideline;
      Guideline pridePinPickerBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (pridePinPickerBottomGuideline == null) {
        break missingId;
      }

      id = R.id.pridePinPickerCardView;
      CardView pridePinPickerCardView = ViewBindings.findChildViewById(rootView, id);
      if (pridePinPickerCardView == null) {
        break missingId;
      }

      id = R.id.pridePinPickerCloseButton;
      ImageView pridePinPickerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (pridePinPickerCloseButton == null) {
        break missingId;
      }

      id = R.id.pridePinPickerReset;
      TextView pridePinPickerReset = ViewBindings.findChildViewById(rootView, id);
      if (pridePinPickerReset == null) {
        break missingId;
      }

      id = R.id.pridePinPickerSaveButton;
      Button pridePinPickerSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (pridePinPickerSaveButton == null) {
        break missingId;
      }

      id = R.id.pridePinPickerSaveProgress;
      ProgressBar pridePinPickerSaveProgress = ViewBindings.findChildViewById(rootView, id);
      if (pridePinPickerSaveProgress == null) {
        break missingId;
      }

      id = R.id.pridePinPickerTitle;
      TextView pridePinPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pridePinPickerTitle == null) {
        break missingId;
      }

      id = R.id.pridePinPickerTopGuideline;
      Guideline pridePinPickerTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (pridePinPickerTopGuideline == null) {
        break missingId;
      }

      id = R.id.pridePinPickerView;
      PridePinsView pridePinPickerView = ViewBindings.findChildViewById(rootView, id);
      if (pridePinPickerView == null) {
        break missingId;
      }

      // This cast runs only after all nine lookups succeed. A root that is not a ConstraintLayout
      // fails here with a ClassCastException, not with the missing-view exception below.
      return new ActivityPridePinPickerBinding((ConstraintLayout) rootView,
          pridePinPickerBottomGuideline, pridePinPickerCardView, pridePinPickerCloseButton,
          pridePinPickerReset, pridePinPickerSaveButton, pridePinPickerSaveProgress,
          pridePinPickerTitle, pridePinPickerTopGuideline, pridePinPickerView);
    }
    // id still holds the lookup that failed. For example, a missing close button is reported under
    // the resource name of R.id.pridePinPickerCloseButton.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so a caller never receives a partly filled binding.
    // The message is this fixed prefix followed by the name from getResourceName, in
    // package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
