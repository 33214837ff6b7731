/*
 * Binds the home_toolbar layout, which is inflated straight into a required parent that becomes
 * the root. inflate attaches the layout to that parent and passes the parent to bind. bind finds
 * the back, primary and secondary image views and then the header text by id, in that order. A
 * missing view ends the search and raises a NullPointerException naming the first absent id.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class HomeToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewPrimary;

  @NonNull
  public final ImageView imageViewSecondary;

  @NonNull
  public final TextView textViewHeader;

  private HomeToolbarBinding(@NonNull View rootView, @NonNull ImageView imageViewBack, @NonNull ImageView imageViewPrimary, @NonNull ImageView imageViewSecondary, @NonNull TextView textViewHeader) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.imageViewPrimary = imageViewPrimary;
    this.imageViewSecondary = imageViewSecondary;
    this.textViewHeader = textViewHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views land inside parent, so getRoot on the result returns parent itself rather than a
    // separate toolbar view.
    inflater.inflate(R.layout.home_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup jump with one break to the single error path
    // below, instead of repeating the throw four times.
    missingId: {
      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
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

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed; rootView stays a plain View, so no
      // cast can fail here.
      return new HomeToolbarBinding(rootView, imageViewBack, imageViewPrimary, imageViewSecondary, textViewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
