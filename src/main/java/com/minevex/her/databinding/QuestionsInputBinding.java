/*
 * Binds the five child views of the questions_input layout to final fields under a
 * ConstraintLayout root: a back button image, an edit field, a save text view, a progress bar and
 * a title. inflate creates the layout without attaching it, adds it to parent only on request, and
 * hands the new root to bind. bind looks up each ID in field order and throws NullPointerException
 * naming the first absent one, so no partially filled binding is ever returned.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class QuestionsInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView profileQuestionInputBackButton;

  @NonNull
  public final EditText profileQuestionInputField;

  /**
   * Declared as TextView, so the view carrying this ID must be a TextView or a subclass for the
   * lookup's cast to succeed.
   */
  @NonNull
  public final TextView profileQuestionInputSaveButton;

  @NonNull
  public final ProgressBar profileQuestionInputSaveProgress;

  @NonNull
  public final TextView profileQuestionInputTitle;

  private QuestionsInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView profileQuestionInputBackButton,
      @NonNull EditText profileQuestionInputField,
      @NonNull TextView profileQuestionInputSaveButton,
      @NonNull ProgressBar profileQuestionInputSaveProgress,
      @NonNull TextView profileQuestionInputTitle) {
    this.rootView = rootView;
    this.profileQuestionInputBackButton = profileQuestionInputBackButton;
    this.profileQuestionInputField = profileQuestionInputField;
    this.profileQuestionInputSaveButton = profileQuestionInputSaveButton;
    this.profileQuestionInputSaveProgress = profileQuestionInputSaveProgress;
    this.profileQuestionInputTitle = profileQuestionInputTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionsInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, which leaves placing getRoot() to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questions_input, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsInputBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces a chain of nested ifs: every null result breaks out to the same
    // error path, with id set to the view that was missing.
    missingId: {
      id = R.id.profileQuestionInputBackButton;
      ImageView profileQuestionInputBackButton = ViewBindings.findChildViewById(rootView, id);
      if (profileQuestionInputBackButton == null) {
        break missingId;
      }

      id = R.id.profileQuestionInputField;
      EditText profileQuestionInputField = ViewBindings.findChildViewById(rootView, id);
      if (profileQuestionInputField == null) {
        break missingId;
      }

      id = R.id.profileQuestionInputSaveButton;
      TextView profileQuestionInputSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (profileQuestionInputSaveButton == null) {
        break missingId;
      }

      id = R.id.profileQuestionInputSaveProgress;
      ProgressBar profileQuestionInputSaveProgress = ViewBindings.findChildViewById(rootView, id);
      if (profileQuestionInputSaveProgress == null) {
        break missingId;
      }

      id = R.id.profileQuestionInputTitle;
      TextView profileQuestionInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileQuestionInputTitle == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new QuestionsInputBinding((ConstraintLayout) rootView, profileQuestionInputBackButton,
          profileQuestionInputField, profileQuestionInputSaveButton,
          profileQuestionInputSaveProgress, profileQuestionInputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
