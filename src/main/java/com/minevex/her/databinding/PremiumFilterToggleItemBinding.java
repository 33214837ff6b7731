/*
 * Binds the toggle variant of the filter row. Its ConstraintLayout root holds a divider, a title
 * text, a value text, a SwitchMaterial and an overlay view. Callers reach it through inflate,
 * which creates the views and calls bind, or through bind alone when the layout is already
 * inflated. bind checks the five children in order and builds the binding only when all are found;
 * otherwise it throws for the first absent id.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.minevex.her.R;

public final class PremiumFilterToggleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View premiumFilterItemDivider;

  @NonNull
  public final TextView premiumFilterItemTitle;

  @NonNull
  public final SwitchMaterial premiumFilterItemToggle;

  @NonNull
  public final TextView premiumFilterItemValue;

  /**
   * Bound as a plain View like the others. Nothing in this class attaches behaviour to it, so any
   * listener or visibility change comes from the caller.
   */
  @NonNull
  public final View viewToggleOverlay;

  private PremiumFilterToggleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View premiumFilterItemDivider, @NonNull TextView premiumFilterItemTitle,
      @NonNull SwitchMaterial premiumFilterItemToggle, @NonNull TextView premiumFilterItemValue,
      @NonNull View viewToggleOverlay) {
    this.rootView = rootView;
    this.premiumFilterItemDivider = premiumFilterItemDivider;
    this.premiumFilterItemTitle = premiumFilterItemTitle;
    this.premiumFilterItemToggle = premiumFilterItemToggle;
    this.premiumFilterItemValue = premiumFilterItemValue;
    this.viewToggleOverlay = viewToggleOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumFilterToggleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumFilterToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent false and a null parent,
    // the root is returned detached. With attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.premium_filter_toggle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumFilterToggleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.premiumFilterItemDivider;
      View premiumFilterItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (premiumFilterItemDivider == null) {
        break missingId;
      }

      id = R.id.premiumFilterItemTitle;
      TextView premiumFilterItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumFilterItemTitle == null) {
        break missingId;
      }

      id = R.id.premiumFilterItemToggle;
      SwitchMaterial premiumFilterItemToggle = ViewBindings.findChildViewById(rootView, id);
      if (premiumFilterItemToggle == null) {
        break missingId;
      }

      id = R.id.premiumFilterItemValue;
      TextView premiumFilterItemValue = ViewBindings.findChildViewById(rootView, id);
      if (premiumFilterItemValue == null) {
        break missingId;
      }

      id = R.id.viewToggleOverlay;
      View viewToggleOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewToggleOverlay == null) {
        break missingId;
      }

      return new PremiumFilterToggleItemBinding((ConstraintLayout) rootView,
          premiumFilterItemDivider, premiumFilterItemTitle, premiumFilterItemToggle,
          premiumFilterItemValue, viewToggleOverlay);
    }
    // getResourceName turns the saved id into a "package:type/entry" string, for example one
    // ending in "id/premiumFilterItemToggle" when the switch is absent. That string is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
