/*
 * Wraps the views of the upsell_button layout so callers reach its two card views, guideline and
 * three text views through typed fields instead of repeated id lookups. inflate adds the layout's
 * views straight into a caller-supplied parent and then hands that parent to bind, so the parent
 * itself becomes the binding's root. bind looks up each required child by id in a fixed order and
 * either builds the binding from all six views or throws naming the first id it could not find.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.minevex.coreui.R;

public final class UpsellButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final CardView cardViewLogo;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView textViewBoostLeft;

  @NonNull
  public final TextView titleTextView;

  private UpsellButtonBinding(@NonNull View rootView, @NonNull TextView bodyTextView,
      @NonNull CardView cardViewLogo, @NonNull Guideline guideline,
      @NonNull MaterialCardView materialCardView, @NonNull TextView textViewBoostLeft,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.cardViewLogo = cardViewLogo;
    this.guideline = guideline;
    this.materialCardView = materialCardView;
    this.textViewBoostLeft = textViewBoostLeft;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate, this is the caller's parent rather than a view created from the layout.
    return rootView;
  }

  @NonNull
  public static UpsellButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this test makes a null parent fail
    // here with the message "parent" before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the given root, so the layout's views become children
    // of parent and the returned view is not needed.
    inflater.inflate(R.layout.upsell_button, parent);
    return bind(parent);
  }

  @NonNull
  public static UpsellButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If bodyTextView is found but cardViewLogo is not, id still holds R.id.cardViewLogo when
      // the block is left, and that is the name reported below.
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.cardViewLogo;
      CardView cardViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLogo == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.textViewBoostLeft;
      TextView textViewBoostLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewBoostLeft == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new UpsellButtonBinding(rootView, bodyTextView, cardViewLogo, guideline,
          materialCardView, textViewBoostLeft, titleTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
