/*
 * Binds the feeling-selection bottom sheet layout to typed fields. These cover its next and update
 * buttons, a feelings RecyclerView, a text input with its container and background, title,
 * subtitle and warning texts, decorative images, a progress bar, and an included selected-feeling
 * pill. inflate loads R.layout.bottom_sheet_feeling_selection and hands the root to bind. bind
 * performs sixteen lookups in a fixed order. The included pill is wrapped in its own
 * FeelingSelectedPillBinding, so the whole sheet comes back as one object or as a
 * NullPointerException naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.minevex.coreui.databinding.FeelingSelectedPillBinding;
import com.minevex.her.R;

/**
 * Sixteen child references are set once in the private constructor and never change afterwards.
 */
public final class BottomSheetFeelingSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonUpdate;

  /**
   * A ConstraintLayout Group is a helper that is itself a child view. bind only checks that it
   * exists, not which views it references.
   */
  @NonNull
  public final Group feelingInputGroup;

  /**
   * This holds a nested binding instead of a raw view, so the included layout's own children are
   * reached through this object.
   */
  @NonNull
  public final FeelingSelectedPillBinding feelingSelectedOption;

  @NonNull
  public final RecyclerView feelingSelectionRecyclerView;

  @NonNull
  public final ImageView feelingsBackgroundDecoration;

  @NonNull
  public final ImageView iconBackArrow;

  @NonNull
  public final ImageView imageViewDrag;

  @NonNull
  public final ImageView inputBackground;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Declared as plain View, so any view class carrying this ID satisfies bind.
   */
  @NonNull
  public final View viewWhiteGradient;

  @NonNull
  public final TextView warningTextView;

  private BottomSheetFeelingSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull Button buttonUpdate, @NonNull Group feelingInputGroup,
      @NonNull FeelingSelectedPillBinding feelingSelectedOption,
      @NonNull RecyclerView feelingSelectionRecyclerView,
      @NonNull ImageView feelingsBackgroundDecoration, @NonNull ImageView iconBackArrow,
      @NonNull ImageView imageViewDrag, @NonNull ImageView inputBackground,
      @NonNull TextInputLayout inputLayout, @NonNull ProgressBar progressBar,
      @NonNull TextInputEditText textInput, @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle, @NonNull View viewWhiteGradient,
      @NonNull TextView warningTextView) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonUpdate = buttonUpdate;
    this.feelingInputGroup = feelingInputGroup;
    this.feelingSelectedOption = feelingSelectedOption;
    this.feelingSelectionRecyclerView = feelingSelectionRecyclerView;
    this.feelingsBackgroundDecoration = feelingsBackgroundDecoration;
    this.iconBackArrow = iconBackArrow;
    this.imageViewDrag = imageViewDrag;
    this.inputBackground = inputBackground;
    this.inputLayout = inputLayout;
    this.progressBar = progressBar;
    this.textInput = textInput;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
    this.viewWhiteGradient = viewWhiteGradient;
    this.warningTextView = warningTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFeelingSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFeelingSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is unattached so the ConstraintLayout root is what bind receives and what getRoot
    // later returns.
    View root = inflater.inflate(R.layout.bottom_sheet_feeling_selection, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFeelingSelectionBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonUpdate;
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.feelingInputGroup;
      Group feelingInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (feelingInputGroup == null) {
        break missingId;
      }

      id = R.id.feelingSelectedOption;
      // The view is looked up as plain View because only its presence is checked before it is
      // wrapped.
      View feelingSelectedOption = ViewBindings.findChildViewById(rootView, id);
      if (feelingSelectedOption == null) {
        break missingId;
      }
      // The included layout's root is handed to FeelingSelectedPillBinding.bind, and that binding,
      // not the View, goes to the constructor. This happens before the remaining lookups.
      FeelingSelectedPillBinding binding_feelingSelectedOption = FeelingSelectedPillBinding.bind(feelingSelectedOption);

      id = R.id.feelingSelectionRecyclerView;
      RecyclerView feelingSelectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feelingSelectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.feelingsBackgroundDecoration;
      ImageView feelingsBackgroundDecoration = ViewBindings.findChildViewById(rootView, id);
      if (feelingsBackgroundDecoration == null) {
        break missingId;
      }

      id = R.id.iconBackArrow;
      ImageView iconBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconBackArrow == null) {
        break missingId;
      }

      id = R.id.imageViewDrag;
      ImageView imageViewDrag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDrag == null) {
        break missingId;
      }

      id = R.id.inputBackground;
      ImageView inputBackground = ViewBindings.findChildViewById(rootView, id);
      if (inputBackground == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      // The input container and the text input are each looked up from rootView rather than from
      // one another. Each only has to be a descendant of the root, so nesting textInput inside
      // inputLayout still finds it.
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textInput;
      // The found view is cast to TextInputEditText on assignment. A plain EditText with this ID
      // throws ClassCastException rather than being reported as missing.
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewWhiteGradient;
      View viewWhiteGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteGradient == null) {
        break missingId;
      }

      id = R.id.warningTextView;
      TextView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root must still be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new BottomSheetFeelingSelectionBinding((ConstraintLayout) rootView, buttonNext,
          buttonUpdate, feelingInputGroup, binding_feelingSelectedOption, feelingSelectionRecyclerView,
          feelingsBackgroundDecoration, iconBackArrow, imageViewDrag, inputBackground, inputLayout,
          progressBar, textInput, textViewSubtitle, textViewTitle, viewWhiteGradient,
          warningTextView);
    }
    // Lookup order decides what is reported. For example, if both textViewTitle and
    // warningTextView are absent, textViewTitle is named because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
