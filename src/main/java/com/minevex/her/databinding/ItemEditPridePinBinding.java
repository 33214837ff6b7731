/*
 * Binds item_edit_pride_pin, a FrameLayout root holding a RecyclerView of pins and two TextViews,
 * to typed final fields. Either inflate overload passes the new tree to bind, which resolves all
 * three children before constructing the holder. A missing child stops binding with an exception
 * naming that child's id.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ItemEditPridePinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPridePins;

  @NonNull
  public final TextView textViewPinType;

  @NonNull
  public final TextView textViewSelectedAmount;

  private ItemEditPridePinBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewPridePins, @NonNull TextView textViewPinType,
      @NonNull TextView textViewSelectedAmount) {
    this.rootView = rootView;
    this.recyclerViewPridePins = recyclerViewPridePins;
    this.textViewPinType = textViewPinType;
    this.textViewSelectedAmount = textViewSelectedAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditPridePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditPridePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root take its layout params from
    // parent. Attaching is a separate step below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_edit_pride_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditPridePinBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in the order RecyclerView, pin type, selected amount, and the first one that
    // returns null is the only one reported. If the pin type is missing, the selected-amount view
    // is never searched for.
    missingId: {
      id = R.id.recyclerViewPridePins;
      RecyclerView recyclerViewPridePins = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPridePins == null) {
        break missingId;
      }

      id = R.id.textViewPinType;
      TextView textViewPinType = ViewBindings.findChildViewById(rootView, id);
      if (textViewPinType == null) {
        break missingId;
      }

      id = R.id.textViewSelectedAmount;
      TextView textViewSelectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new ItemEditPridePinBinding((FrameLayout) rootView, recyclerViewPridePins,
          textViewPinType, textViewSelectedAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
