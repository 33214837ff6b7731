/*
 * Holds typed references to the views of the age assurance layout: two text lines, two buttons and
 * the root itself. inflate builds the view tree and hands it to bind. bind checks that the four
 * children are present in a fixed order and stops at the first one that is not, reporting its
 * resource name in a NullPointerException.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ActivityAgeAssuranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ageAssuranceSubtitle;

  @NonNull
  public final TextView ageAssuranceTitle;

  @NonNull
  public final Button ageButtonPrimary;

  @NonNull
  public final Button ageButtonSecondary;

  /**
   * Refers to the same view as rootView; bind fills it by casting the root rather than by
   * searching for an id.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityAgeAssuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ageAssuranceSubtitle, @NonNull TextView ageAssuranceTitle,
      @NonNull Button ageButtonPrimary, @NonNull Button ageButtonSecondary,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.ageAssuranceSubtitle = ageAssuranceSubtitle;
    this.ageAssuranceTitle = ageAssuranceTitle;
    this.ageButtonPrimary = ageButtonPrimary;
    this.ageButtonSecondary = ageButtonSecondary;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgeAssuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgeAssuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching happens on the next
    // line, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_age_assurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgeAssuranceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run top to bottom and the block is left at the first failure. If both buttons were
    // absent, only ageButtonPrimary would be reported.
    missingId: {
      id = R.id.ageAssuranceSubtitle;
      TextView ageAssuranceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ageAssuranceSubtitle == null) {
        break missingId;
      }

      id = R.id.ageAssuranceTitle;
      TextView ageAssuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (ageAssuranceTitle == null) {
        break missingId;
      }

      id = R.id.ageButtonPrimary;
      Button ageButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (ageButtonPrimary == null) {
        break missingId;
      }

      id = R.id.ageButtonSecondary;
      Button ageButtonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (ageButtonSecondary == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails with ClassCastException
      // instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityAgeAssuranceBinding((ConstraintLayout) rootView, ageAssuranceSubtitle,
          ageAssuranceTitle, ageButtonPrimary, ageButtonSecondary, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
