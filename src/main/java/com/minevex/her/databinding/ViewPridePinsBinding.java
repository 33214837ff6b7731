/*
 * Binds the pride pins layout, which is inflated straight into a caller's ViewGroup. That parent
 * becomes the binding's root, and the error message, progress bar and list views are looked up
 * beneath it. Unlike bindings with an attachToParent flag, inflating here always attaches, and
 * there is no overload without a parent.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

/**
 * Implementation of {@link ViewBinding} the for {@code view_pride_pins.xml} layout file.
 */
public final class ViewPridePinsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView pridePinsErrorMessage;

  @NonNull
  public final ProgressBar pridePinsProgressBar;

  @NonNull
  public final RecyclerView pridePinsRecyclerView;

  private ViewPridePinsBinding(@NonNull final View rootView,
      @NonNull final TextView pridePinsErrorMessage,
      @NonNull final ProgressBar pridePinsProgressBar,
      @NonNull final RecyclerView pridePinsRecyclerView) {
    this.rootView = rootView;
    this.pridePinsErrorMessage = pridePinsErrorMessage;
    this.pridePinsProgressBar = pridePinsProgressBar;
    this.pridePinsRecyclerView = pridePinsRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPridePinsBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // The explicit check is needed because parent both receives the inflated views and becomes the
    // root. A null parent fails here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the layout's views to parent, so bind is given parent rather
    // than the return value, and getRoot later returns the caller's own ViewGroup.
    inflater.inflate(R.layout.view_pride_pins, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPridePinsBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Views are checked in the order error message, progress bar, recycler view, and the first
    // absent one stops the search. A layout missing both the progress bar and the list reports
    // only the progress bar.
    missingId: {
      id = R.id.pridePinsErrorMessage;
      final TextView pridePinsErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (pridePinsErrorMessage == null) {
        break missingId;
      }

      id = R.id.pridePinsProgressBar;
      final ProgressBar pridePinsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pridePinsProgressBar == null) {
        break missingId;
      }

      id = R.id.pridePinsRecyclerView;
      final RecyclerView pridePinsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pridePinsRecyclerView == null) {
        break missingId;
      }

      // rootView stays a plain View with no cast, because the root is whatever view the caller
      // passed in.
      return new ViewPridePinsBinding(rootView, pridePinsErrorMessage, pridePinsProgressBar,
          pridePinsRecyclerView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
