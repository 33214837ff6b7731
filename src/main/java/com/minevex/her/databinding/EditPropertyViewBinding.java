/*
 * Collects the 25 child views of the edit_property_view layout, which include editors, a list, a
 * height picker, pins, overlay parts and buttons, into one object that holds a typed final field
 * for each. Callers either inflate the layout through one of the two inflate overloads or pass an
 * inflated root to bind. The two inflate overloads end in bind, which looks up each child in a
 * fixed order under the root. If every lookup succeeds, bind calls the private constructor. If one
 * lookup fails, bind stops at that point and throws a NullPointerException naming the ID, so a
 * caller never holds a partly filled binding. The fields are set once and never reassigned, so a
 * binding stays tied to the one hierarchy it was built from.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.views.HerTextInputLayout;
import com.minevex.coreui.views.ListPropertiesRecyclerView;
import com.minevex.coreui.views.PillTagListView;
import com.minevex.her.R;
import com.minevex.her.profile.pridepins.PridePinsView;
import com.minevex.her.util.ui.HeightPickerView;

public final class EditPropertyViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * FrameLayout; bind supplies it by casting the root it was given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final TextView contentEditTextCount;

  @NonNull
  public final ListPropertiesRecyclerView contentListView;

  @NonNull
  public final ProgressBar editPropertyLoadingIndicator;

  @NonNull
  public final FrameLayout frameLayoutLocation;

  @NonNull
  public final NestedScrollView funFactContainer;

  @NonNull
  public final View funFactImageOffsetTop;

  @NonNull
  public final ImageView funFactImageView;

  @NonNull
  public final HeightPickerView heightLayout;

  @NonNull
  public final HerTextInputLayout herTextInputLayoutLocation;

  @NonNull
  public final TextView legalTextView;

  @NonNull
  public final LinearLayout overlayContainer;

  @NonNull
  public final Button overlayDismiss;

  @NonNull
  public final LinearLayout overlayItemLayout;

  @NonNull
  public final TextView overlayText;

  @NonNull
  public final TextView overlayTitle;

  @NonNull
  public final PillTagListView pillTagLayout;

  @NonNull
  public final PridePinsView propertyEditPridePins;

  @NonNull
  public final TextView propertySubTitle;

  @NonNull
  public final TextView propertyTitle;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final View saveButtonDisabledOverlay;

  @NonNull
  public final Button whatDoesThisMean;

  private EditPropertyViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeButton, @NonNull EditText contentEditText,
      @NonNull TextView contentEditTextCount, @NonNull ListPropertiesRecyclerView contentListView,
      @NonNull ProgressBar editPropertyLoadingIndicator,
      @NonNull FrameLayout frameLayoutLocation, @NonNull NestedScrollView funFactContainer,
      @NonNull View funFactImageOffsetTop, @NonNull ImageView funFactImageView,
      @NonNull HeightPickerView heightLayout,
      @NonNull HerTextInputLayout herTextInputLayoutLocation, @NonNull TextView legalTextView,
      @NonNull LinearLayout overlayContainer, @NonNull Button overlayDismiss,
      @NonNull LinearLayout overlayItemLayout, @NonNull TextView overlayText,
      @NonNull TextView overlayTitle, @NonNull PillTagListView pillTagLayout,
      @NonNull PridePinsView propertyEditPridePins, @NonNull TextView propertySubTitle,
      @NonNull TextView propertyTitle, @NonNull Button resetButton, @NonNull Button saveButton,
      @NonNull View saveButtonDisabledOverlay, @NonNull Button whatDoesThisMean) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentEditText = contentEditText;
    this.contentEditTextCount = contentEditTextCount;
    this.contentListView = contentListView;
    this.editPropertyLoadingIndicator = editPropertyLoadingIndicator;
    this.frameLayoutLocation = frameLayoutLocation;
    this.funFactContainer = funFactContainer;
    this.funFactImageOffsetTop = funFactImageOffsetTop;
    this.funFactImageView = funFactImageView;
    this.heightLayout = heightLayout;
    this.herTextInputLayoutLocation = herTextInputLayoutLocation;
    this.legalTextView = legalTextView;
    this.overlayContainer = overlayContainer;
    this.overlayDismiss = overlayDismiss;
    this.overlayItemLayout = overlayItemLayout;
    this.overlayText = overlayText;
    this.overlayTitle = overlayTitle;
    this.pillTagLayout = pillTagLayout;
    this.propertyEditPridePins = propertyEditPridePins;
    this.propertySubTitle = propertySubTitle;
    this.propertyTitle = propertyTitle;
    this.resetButton = resetButton;
    this.saveButton = saveButton;
    this.saveButtonDisabledOverlay = saveButtonDisabledOverlay;
    this.whatDoesThisMean = whatDoesThisMean;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout associated with this binding.
   */
  @NonNull
  public static EditPropertyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params come from the layout alone and the hierarchy is left
    // detached; the caller must add getRoot to a container before it is shown.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout associated with this binding.
   *
   * @param attachToParent When true, the inflated hierarchy will be attached to the provided
   * {@link ViewGroup} parent.
   */
  @NonNull
  public static EditPropertyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs, rather than the parent; the parent, when given, only shapes the root's layout params.
    // A true attachToParent relies on a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.edit_property_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the views in the associated layout of this binding.
   *
   * @param rootView The root view of the inflated layout.
   */
  @NonNull
  public static EditPropertyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the ID just tried,
    // and the code after the block turns that ID into a name for the exception; the return at the
    // end of the block is reached only when no break ran.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // If the close button is found but this view is absent, control leaves the block with id
      // equal to R.id.contentEditText, and the exception names contentEditText.
      id = R.id.contentEditText;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.contentEditTextCount;
      TextView contentEditTextCount = ViewBindings.findChildViewById(rootView, id);
      if (contentEditTextCount == null) {
        break missingId;
      }

      id = R.id.contentListView;
      // findChildViewById searches the views below the root and returns a generic type inferred
      // from the assignment, so a view with this ID but of another class fails with
      // ClassCastException here, not with the missing-view message.
      ListPropertiesRecyclerView contentListView = ViewBindings.findChildViewById(rootView, id);
      if (contentListView == null) {
        break missingId;
      }

      id = R.id.editPropertyLoadingIndicator;
      ProgressBar editPropertyLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (editPropertyLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.frameLayoutLocation;
      FrameLayout frameLayoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutLocation == null) {
        break missingId;
      }

      id = R.id.funFactContainer;
      NestedScrollView funFactContainer = ViewBindings.findChildViewById(rootView, id);
      if (funFactContainer == null) {
        break missingId;
      }

      id = R.id.funFactImageOffsetTop;
      View funFactImageOffsetTop = ViewBindings.findChildViewById(rootView, id);
      if (funFactImageOffsetTop == null) {
        break missingId;
      }

      id = R.id.funFactImageView;
      ImageView funFactImageView = ViewBindings.findChildViewById(rootView, id);
      if (funFactImageView == null) {
        break missingId;
      }

      id = R.id.heightLayout;
      HeightPickerView heightLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightLayout == null) {
        break missingId;
      }

      id = R.id.herTextInputLayoutLocation;
      HerTextInputLayout herTextInputLayoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (herTextInputLayoutLocation == null) {
        break missingId;
      }

      id = R.id.legalTextView;
      TextView legalTextView = ViewBindings.findChildViewById(rootView, id);
      if (legalTextView == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      LinearLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.overlayDismiss;
      Button overlayDismiss = ViewBindings.findChildViewById(rootView, id);
      if (overlayDismiss == null) {
        break missingId;
      }

      id = R.id.overlayItemLayout;
      LinearLayout overlayItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayItemLayout == null) {
        break missingId;
      }

      id = R.id.overlayText;
      TextView overlayText = ViewBindings.findChildViewById(rootView, id);
      if (overlayText == null) {
        break missingId;
      }

      id = R.id.overlayTitle;
      TextView overlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (overlayTitle == null) {
        break missingId;
      }

      id = R.id.pillTagLayout;
      PillTagListView pillTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillTagLayout == null) {
        break missingId;
      }

      id = R.id.propertyEditPridePins;
      PridePinsView propertyEditPridePins = ViewBindings.findChildViewById(rootView, id);
      if (propertyEditPridePins == null) {
        break missingId;
      }

      id = R.id.propertySubTitle;
      TextView propertySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (propertySubTitle == null) {
        break missingId;
      }

      id = R.id.propertyTitle;
      TextView propertyTitle = ViewBindings.findChildViewById(rootView, id);
      if (propertyTitle == null) {
        break missingId;
      }

      id = R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // This lookup uses the save_button_disabled_overlay ID while the field is named
      // saveButtonDisabledOverlay, so a search of the layout for the field's name will not find
      // this ID.
      id = R.id.save_button_disabled_overlay;
      View saveButtonDisabledOverlay = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonDisabledOverlay == null) {
        break missingId;
      }

      id = R.id.whatDoesThisMean;
      Button whatDoesThisMean = ViewBindings.findChildViewById(rootView, id);
      if (whatDoesThisMean == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed; the cast requires the root passed to bind to be
      // a FrameLayout and throws ClassCastException otherwise.
      return new EditPropertyViewBinding((FrameLayout) rootView, closeButton, contentEditText,
          contentEditTextCount, contentListView, editPropertyLoadingIndicator,
          frameLayoutLocation, funFactContainer, funFactImageOffsetTop, funFactImageView,
          heightLayout, herTextInputLayoutLocation, legalTextView, overlayContainer,
          overlayDismiss, overlayItemLayout, overlayText, overlayTitle, pillTagLayout,
          propertyEditPridePins, propertySubTitle, propertyTitle, resetButton, saveButton,
          saveButtonDisabledOverlay, whatDoesThisMean);
    }
    // Only the first missing ID in lookup order is reported, so fixing it may expose a later one
    // on the next run; getResourceName returns the package:type/entry form of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
