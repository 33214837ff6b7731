/*
 * Binds the fragment_embedded_reporting layout, giving typed fields for its seven children under a
 * ConstraintLayout root: a Button, an EditText, a ProgressBar, a RecyclerView and three TextViews.
 * inflate inflates the layout and hands the root to bind. bind looks up each child by id, throws
 * on the first absent one, and otherwise builds the instance through the private constructor.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class FragmentEmbeddedReportingBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor receives it already cast to ConstraintLayout by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSubmitReport;

  @NonNull
  public final EditText editTextReport;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewOptions;

  @NonNull
  public final TextView textViewBack;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private FragmentEmbeddedReportingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSubmitReport, @NonNull EditText editTextReport,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView recyclerViewOptions,
      @NonNull TextView textViewBack, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonSubmitReport = buttonSubmitReport;
    this.editTextReport = editTextReport;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewOptions = recyclerViewOptions;
    this.textViewBack = textViewBack;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmbeddedReportingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmbeddedReportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_embedded_reporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmbeddedReportingBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so a break leaves id at the first missing view. With
    // editTextReport and textViewBack both missing, editTextReport is reported, since it is
    // checked second.
    missingId: {
      id = R.id.buttonSubmitReport;
      Button buttonSubmitReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitReport == null) {
        break missingId;
      }

      id = R.id.editTextReport;
      // Assigning the generic lookup result to EditText throws ClassCastException if the view with
      // this id is of another class.
      EditText editTextReport = ViewBindings.findChildViewById(rootView, id);
      if (editTextReport == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.recyclerViewOptions;
      RecyclerView recyclerViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOptions == null) {
        break missingId;
      }

      id = R.id.textViewBack;
      TextView textViewBack = ViewBindings.findChildViewById(rootView, id);
      if (textViewBack == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new FragmentEmbeddedReportingBinding((ConstraintLayout) rootView, buttonSubmitReport,
          editTextReport, progressBarLoading, recyclerViewOptions, textViewBack, textViewDescription,
          textViewTitle);
    }
    // Reached only through a break; the resolved resource name makes the exception identify the
    // missing layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
