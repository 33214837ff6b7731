/*
 * Holds typed references to the children of the view_holder_inner_self_elements layout: a divider,
 * two image views and two text views under a ConstraintLayout root. Instances come only from bind.
 * Callers either call bind directly on an inflated root or use the inflate overloads, which build
 * the view tree first and then delegate. bind resolves each child by ID in a fixed order and
 * throws on the first one it cannot find, so a returned binding never carries a null field.
 */
package com.minevex.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.feature_profile.R;

public final class ViewHolderInnerSelfElementsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that was passed to bind, cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageViewPrimary;

  @NonNull
  public final ImageView imageViewSecondary;

  @NonNull
  public final TextView textViewPrimary;

  @NonNull
  public final TextView textViewSecondary;

  private ViewHolderInnerSelfElementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView imageViewPrimary,
      @NonNull ImageView imageViewSecondary, @NonNull TextView textViewPrimary,
      @NonNull TextView textViewSecondary) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageViewPrimary = imageViewPrimary;
    this.imageViewSecondary = imageViewSecondary;
    this.textViewPrimary = textViewPrimary;
    this.textViewSecondary = textViewSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderInnerSelfElementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderInnerSelfElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout's own root rather than the
    // parent, which is what bind needs. When a parent is given, it still supplies the layout
    // params, and the view is added by hand below.
    View root = inflater.inflate(R.layout.view_holder_inner_self_elements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderInnerSelfElementsBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this labelled block skips the return and reaches the throw below, with id
    // still holding the ID that failed. For example, if divider resolves but imageViewPrimary does
    // not, the message names imageViewPrimary.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageViewPrimary;
      ImageView imageViewPrimary = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPrimary == null) {
        break missingId;
      }

      id = R.id.imageViewSecondary;
      ImageView imageViewSecondary = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecondary == null) {
        break missingId;
      }

      id = R.id.textViewPrimary;
      TextView textViewPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrimary == null) {
        break missingId;
      }

      id = R.id.textViewSecondary;
      TextView textViewSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondary == null) {
        break missingId;
      }

      return new ViewHolderInnerSelfElementsBinding((ConstraintLayout) rootView, divider,
          imageViewPrimary, imageViewSecondary, textViewPrimary, textViewSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
