/*
 * Binds the super-like bottom sheet layout, whose root must be a NestedScrollView, to nine views:
 * a button, a card, three images, three texts and the root itself, exposed again as rootLayout.
 * The inflate methods create the layout, attach it to a parent only on request, and pass the root
 * to bind. bind resolves the children by id in declaration order and returns a holder of final
 * references. The first id that is not found aborts binding with a NullPointerException carrying
 * its resource name, so no partial binding is ever returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.minevex.coreui.R;

public final class SuperLikeBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonPrimaryWildflower;

  @NonNull
  public final MaterialCardView cardViewSuperLikeLeft;

  @NonNull
  public final ImageView dragIconImageView;

  @NonNull
  public final ImageView imageViewIllustration;

  @NonNull
  public final ImageView imageViewSuperLikeLeft;

  /**
   * Not looked up by id: bind fills it with the root cast to NestedScrollView, so it refers to the
   * same object as rootView.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewSuperLikeLeft;

  @NonNull
  public final TextView textViewTitle;

  private SuperLikeBottomSheetFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonPrimaryWildflower, @NonNull MaterialCardView cardViewSuperLikeLeft,
      @NonNull ImageView dragIconImageView, @NonNull ImageView imageViewIllustration,
      @NonNull ImageView imageViewSuperLikeLeft, @NonNull NestedScrollView rootLayout,
      @NonNull TextView textViewBody, @NonNull TextView textViewSuperLikeLeft,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonPrimaryWildflower = buttonPrimaryWildflower;
    this.cardViewSuperLikeLeft = cardViewSuperLikeLeft;
    this.dragIconImageView = dragIconImageView;
    this.imageViewIllustration = imageViewIllustration;
    this.imageViewSuperLikeLeft = imageViewSuperLikeLeft;
    this.rootLayout = rootLayout;
    this.textViewBody = textViewBody;
    this.textViewSuperLikeLeft = textViewSuperLikeLeft;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperLikeBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperLikeBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false gives the root the parent's layout parameters without attaching it; addView
    // below attaches instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.super_like_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperLikeBottomSheetFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to the view being searched for, so a break leaves it naming the
    // missing view; if only textViewBody is missing, its name is reported.
    missingId: {
      id = R.id.buttonPrimaryWildflower;
      Button buttonPrimaryWildflower = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimaryWildflower == null) {
        break missingId;
      }

      id = R.id.cardViewSuperLikeLeft;
      MaterialCardView cardViewSuperLikeLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSuperLikeLeft == null) {
        break missingId;
      }

      id = R.id.dragIconImageView;
      ImageView dragIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (dragIconImageView == null) {
        break missingId;
      }

      id = R.id.imageViewIllustration;
      ImageView imageViewIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIllustration == null) {
        break missingId;
      }

      id = R.id.imageViewSuperLikeLeft;
      ImageView imageViewSuperLikeLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSuperLikeLeft == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a NestedScrollView throws
      // ClassCastException here, before the three text views are searched.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      id = R.id.textViewBody;
      TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewSuperLikeLeft;
      TextView textViewSuperLikeLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewSuperLikeLeft == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The same cast root is passed both as rootView and as rootLayout.
      return new SuperLikeBottomSheetFragmentBinding((NestedScrollView) rootView,
          buttonPrimaryWildflower, cardViewSuperLikeLeft, dragIconImageView, imageViewIllustration,
          imageViewSuperLikeLeft, rootLayout, textViewBody, textViewSuperLikeLeft, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
