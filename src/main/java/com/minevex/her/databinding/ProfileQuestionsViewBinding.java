/*
 * Binds the views of the profile_questions_view layout into typed, final fields so callers need
 * not look each one up. inflate adds the layout's views straight into a given parent and then
 * binds that parent, so the parent itself becomes the root. bind can also be called on a view that
 * already holds these children. Lookups run in a fixed order, and the first ID not found stops the
 * whole bind with an exception naming that ID, so a returned binding always has every field set.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ProfileQuestionsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView profileQuestionsCardView;

  @NonNull
  public final ImageView profileQuestionsCloseButton;

  @NonNull
  public final RecyclerView profileQuestionsList;

  @NonNull
  public final TextView profileQuestionsSubtitle;

  @NonNull
  public final TextView profileQuestionsTitle;

  /**
   * A ConstraintLayout guideline, kept as a field like the visible children even though it only
   * serves to position them.
   */
  @NonNull
  public final Guideline profileQuestionsTopGuideline;

  private ProfileQuestionsViewBinding(@NonNull View rootView,
      @NonNull CardView profileQuestionsCardView, @NonNull ImageView profileQuestionsCloseButton,
      @NonNull RecyclerView profileQuestionsList, @NonNull TextView profileQuestionsSubtitle,
      @NonNull TextView profileQuestionsTitle, @NonNull Guideline profileQuestionsTopGuideline) {
    this.rootView = rootView;
    this.profileQuestionsCardView = profileQuestionsCardView;
    this.profileQuestionsCloseButton = profileQuestionsCloseButton;
    this.profileQuestionsList = profileQuestionsList;
    this.profileQuestionsSubtitle = profileQuestionsSubtitle;
    this.profileQuestionsTitle = profileQuestionsTitle;
    this.profileQuestionsTopGuideline = profileQuestionsTopGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileQuestionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent is rejected here with a
    // message naming the argument, before inflate runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no separate addView step
    // follows and the returned view is not kept; parent is what bind searches.
    inflater.inflate(R.layout.profile_questions_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileQuestionsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, skipping the constructor and reaching the exception below.
    missingId: {
      id = R.id.profileQuestionsCardView;
      CardView profileQuestionsCardView = ViewBindings.findChildViewById(rootView, id);
      if (profileQuestionsCardView == null) {
        break missingId;
      }

      id = R.id.profileQuestionsCloseButton;
      ImageView profileQuestionsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (profileQuestionsCloseButton == null) {
        break missingId;
      }

      id = R.id.profileQuestionsList;
      RecyclerView profileQuestionsList = ViewBindings.findChildViewById(rootView, id);
      if (profileQuestionsList == null) {
        break missingId;
      }

      id = R.id.profileQuestionsSubtitle;
      TextView profileQuestionsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (profileQuestionsSubtitle == null) {
        break missingId;
      }

      id = R.id.profileQuestionsTitle;
      TextView profileQuestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileQuestionsTitle == null) {
        break missingId;
      }

      id = R.id.profileQuestionsTopGuideline;
      Guideline profileQuestionsTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (profileQuestionsTopGuideline == null) {
        break missingId;
      }

      return new ProfileQuestionsViewBinding(rootView, profileQuestionsCardView,
          profileQuestionsCloseButton, profileQuestionsList, profileQuestionsSubtitle,
          profileQuestionsTitle, profileQuestionsTopGuideline);
    }
    // Converts the numeric ID to its resource name, so the message shows the layout ID rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
