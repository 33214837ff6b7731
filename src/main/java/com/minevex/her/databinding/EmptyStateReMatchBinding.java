/*
 * Binds the re-match empty state, a ConstraintLayout with a re-match button, two cards, a user
 * photo, a circular progress indicator and three texts. inflate builds the layout and passes its
 * root to bind, which resolves eight required children by ID in a fixed order. Every one must be
 * found for the binding to exist; at the first absent one the method stops and throws with that
 * view's resource name. No field refers to the root.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.minevex.her.R;

public final class EmptyStateReMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonReMatch;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewUserPhoto;

  @NonNull
  public final ImageView imageViewUserPhoto;

  @NonNull
  public final CircularProgressIndicator progressBarReMatch;

  @NonNull
  public final TextView textViewReMatchProgress;

  @NonNull
  public final TextView textViewYourMatch;

  @NonNull
  public final TextView textViewYourMatchBody;

  private EmptyStateReMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonReMatch, @NonNull CardView cardView,
      @NonNull CardView cardViewUserPhoto, @NonNull ImageView imageViewUserPhoto,
      @NonNull CircularProgressIndicator progressBarReMatch,
      @NonNull TextView textViewReMatchProgress, @NonNull TextView textViewYourMatch,
      @NonNull TextView textViewYourMatchBody) {
    this.rootView = rootView;
    this.buttonReMatch = buttonReMatch;
    this.cardView = cardView;
    this.cardViewUserPhoto = cardViewUserPhoto;
    this.imageViewUserPhoto = imageViewUserPhoto;
    this.progressBarReMatch = progressBarReMatch;
    this.textViewReMatchProgress = textViewReMatchProgress;
    this.textViewYourMatch = textViewYourMatch;
    this.textViewYourMatchBody = textViewYourMatchBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateReMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateReMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root instead of the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.empty_state_re_match, parent, false);
    // Attaching is done by hand here, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateReMatchBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so when a null result breaks out of this block the
    // throw below reports that exact view.
    missingId: {
      id = R.id.buttonReMatch;
      Button buttonReMatch = ViewBindings.findChildViewById(rootView, id);
      if (buttonReMatch == null) {
        break missingId;
      }

      id = R.id.cardView;
      // cardView and cardViewUserPhoto are both CardView and are told apart only by their IDs.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewUserPhoto;
      CardView cardViewUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUserPhoto == null) {
        break missingId;
      }

      id = R.id.imageViewUserPhoto;
      ImageView imageViewUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserPhoto == null) {
        break missingId;
      }

      id = R.id.progressBarReMatch;
      // CircularProgressIndicator is a Material component; a view with this ID of another class
      // throws ClassCastException rather than the missing-ID error.
      CircularProgressIndicator progressBarReMatch = ViewBindings.findChildViewById(rootView, id);
      if (progressBarReMatch == null) {
        break missingId;
      }

      id = R.id.textViewReMatchProgress;
      TextView textViewReMatchProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewReMatchProgress == null) {
        break missingId;
      }

      id = R.id.textViewYourMatch;
      TextView textViewYourMatch = ViewBindings.findChildViewById(rootView, id);
      if (textViewYourMatch == null) {
        break missingId;
      }

      id = R.id.textViewYourMatchBody;
      TextView textViewYourMatchBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewYourMatchBody == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // after all eight lookups have passed.
      return new EmptyStateReMatchBinding((ConstraintLayout) rootView, buttonReMatch, cardView,
          cardViewUserPhoto, imageViewUserPhoto, progressBarReMatch, textViewReMatchProgress,
          textViewYourMatch, textViewYourMatchBody);
    }
    // Example: if only textViewYourMatchBody is absent, the first seven lookups succeed, id ends
    // as R.id.textViewYourMatchBody, and the message is the fixed prefix followed by that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
