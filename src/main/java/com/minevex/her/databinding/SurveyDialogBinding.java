/*
 * Binds the survey_dialog layout, a ConstraintLayout root with one surveyPromptButton, to typed
 * fields. inflate builds the view tree unattached, optionally adds it to the given parent, and
 * hands it to bind. bind finds the button by id and throws with the button's resource name if the
 * layout lacks it.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class SurveyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button surveyPromptButton;

  private SurveyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button surveyPromptButton) {
    this.rootView = rootView;
    this.surveyPromptButton = surveyPromptButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from the XML, so a caller adding
    // it to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.surveyPromptButton;
      Button surveyPromptButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyPromptButton == null) {
        break missingId;
      }

      // rootView is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new SurveyDialogBinding((ConstraintLayout) rootView, surveyPromptButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
