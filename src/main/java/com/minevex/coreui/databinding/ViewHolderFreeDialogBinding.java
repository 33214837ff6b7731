/*
 * Holds typed references to the views of the view_holder_free_dialog layout: a guideline, three
 * image views, a text view and a view named viewDiver, all under a ConstraintLayout root. Both
 * inflate overloads create the layout and hand it to bind. bind looks up every child by id and
 * throws if one is absent, so a caller holding a binding can use every public field without null
 * checks.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class ViewHolderFreeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewGold;

  @NonNull
  public final ImageView imageViewPlatinum;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View viewDiver;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewHolderFreeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull ImageView imageView,
      @NonNull ImageView imageViewGold, @NonNull ImageView imageViewPlatinum,
      @NonNull TextView textView, @NonNull View viewDiver) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.imageView = imageView;
    this.imageViewGold = imageViewGold;
    this.imageViewPlatinum = imageViewPlatinum;
    this.textView = textView;
    this.viewDiver = viewDiver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderFreeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFreeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent. A non-null parent still
    // supplies the layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_holder_free_dialog, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFreeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found. Lookups run in field order and only the first absent view is reported; for
    // example, if imageViewGold is missing, the checks after it never run.
    missingId: {
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewGold;
      ImageView imageViewGold = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGold == null) {
        break missingId;
      }

      id = R.id.imageViewPlatinum;
      ImageView imageViewPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlatinum == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.viewDiver;
      View viewDiver = ViewBindings.findChildViewById(rootView, id);
      if (viewDiver == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ViewHolderFreeDialogBinding((ConstraintLayout) rootView, guideLine, imageView,
          imageViewGold, imageViewPlatinum, textView, viewDiver);
    }
    // Reached only through a break, and turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
