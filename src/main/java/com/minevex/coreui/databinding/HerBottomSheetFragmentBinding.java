/*
 * Binds the her_bottom_sheet_fragment layout, rooted at a NestedScrollView, exposing its title and
 * subtitle text, two buttons, three images and a constraint Barrier. The inflate overloads create
 * a new root, optionally add it to a parent, and pass it to bind. bind searches for eight required
 * children in a fixed order and throws a NullPointerException naming the first missing ID. Only
 * after all eight are found does it cast the root to NestedScrollView. rootView and rootLayout end
 * up as that same root.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class HerBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A Barrier is a ConstraintLayout helper but is still a View with an ID, so it is found and
   * required like the other children.
   */
  @NonNull
  public final Barrier barrierImages;

  @NonNull
  public final ImageView dragIconImageView;

  @NonNull
  public final Button modalPrimaryButton;

  @NonNull
  public final Button modalSecondaryButton;

  @NonNull
  public final TextView modalSubtitleTextView;

  @NonNull
  public final TextView modalTitleTextView;

  @NonNull
  public final ImageView modalTopBackgroundImageView;

  @NonNull
  public final ImageView modalTopIconImageView;

  @NonNull
  public final NestedScrollView rootLayout;

  private HerBottomSheetFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrierImages, @NonNull ImageView dragIconImageView,
      @NonNull Button modalPrimaryButton, @NonNull Button modalSecondaryButton,
      @NonNull TextView modalSubtitleTextView, @NonNull TextView modalTitleTextView,
      @NonNull ImageView modalTopBackgroundImageView, @NonNull ImageView modalTopIconImageView,
      @NonNull NestedScrollView rootLayout) {
    this.rootView = rootView;
    this.barrierImages = barrierImages;
    this.dragIconImageView = dragIconImageView;
    this.modalPrimaryButton = modalPrimaryButton;
    this.modalSecondaryButton = modalSecondaryButton;
    this.modalSubtitleTextView = modalSubtitleTextView;
    this.modalTitleTextView = modalTitleTextView;
    this.modalTopBackgroundImageView = modalTopBackgroundImageView;
    this.modalTopIconImageView = modalTopIconImageView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HerBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HerBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout_ attributes become layout
    // params for that parent type, while attachToParent keeps control of the add.
    View root = inflater.inflate(R.layout.her_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HerBottomSheetFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which ID is reported when several views are absent: with
    // both buttons missing, the break happens at modalPrimaryButton, so its ID is the one named.
    missingId: {
      id = R.id.barrierImages;
      Barrier barrierImages = ViewBindings.findChildViewById(rootView, id);
      if (barrierImages == null) {
        break missingId;
      }

      id = R.id.dragIconImageView;
      ImageView dragIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (dragIconImageView == null) {
        break missingId;
      }

      id = R.id.modalPrimaryButton;
      Button modalPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (modalPrimaryButton == null) {
        break missingId;
      }

      id = R.id.modalSecondaryButton;
      Button modalSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (modalSecondaryButton == null) {
        break missingId;
      }

      id = R.id.modalSubtitleTextView;
      TextView modalSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (modalSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.modalTitleTextView;
      TextView modalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (modalTitleTextView == null) {
        break missingId;
      }

      id = R.id.modalTopBackgroundImageView;
      ImageView modalTopBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (modalTopBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.modalTopIconImageView;
      ImageView modalTopIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (modalTopIconImageView == null) {
        break missingId;
      }

      // This cast comes after the lookups, so a layout missing a child reports that ID even if its
      // root is also the wrong type. A wrong root type with all children present throws
      // ClassCastException here.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      return new HerBottomSheetFragmentBinding((NestedScrollView) rootView, barrierImages,
          dragIconImageView, modalPrimaryButton, modalSecondaryButton, modalSubtitleTextView,
          modalTitleTextView, modalTopBackgroundImageView, modalTopIconImageView, rootLayout);
    }
    // Only reached through a break, when id names the first required view that findChildViewById
    // did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
