/*
 * Binds the boost_bottom_sheet_fragment layout, whose root is a NestedScrollView holding two
 * buttons, a MaterialCardView, a header FrameLayout, several ImageViews and TextViews, and a
 * TimerBorderPill. inflate() creates the tree and optionally attaches it to a parent. bind() finds
 * every child by ID and fills one public field for each. One field, rootLayout, is not looked up
 * at all but is taken from the root view itself.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.minevex.coreui.R;
import com.minevex.coreui.TimerBorderPill;

public final class BoostBottomSheetFragmentBinding implements ViewBinding {
  private final NestedScrollView rootView;

  /**
   * Twelve public fields in all, each set once by bind() and never null on a constructed binding.
   */
  public final Button buttonPrimary;

  public final Button buttonSecondary;

  public final MaterialCardView cardViewBoostLeft;

  public final ImageView dragIconImageView;

  public final FrameLayout frameLayoutHeader;

  public final ImageView imageViewBoostIllustration;

  public final ImageView imageViewBoostLeft;

  /**
   * Same object as rootView, because bind() assigns both from the one root view.
   */
  public final NestedScrollView rootLayout;

  public final TextView textViewBody;

  public final TextView textViewBoostLeft;

  public final TextView textViewTitle;

  public final TimerBorderPill timerPill;

  private BoostBottomSheetFragmentBinding(NestedScrollView rootView,
      Button buttonPrimary, Button buttonSecondary,
      MaterialCardView cardViewBoostLeft, ImageView dragIconImageView,
      FrameLayout frameLayoutHeader, ImageView imageViewBoostIllustration,
      ImageView imageViewBoostLeft, NestedScrollView rootLayout,
      TextView textViewBody, TextView textViewBoostLeft,
      TextView textViewTitle, TimerBorderPill timerPill) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.cardViewBoostLeft = cardViewBoostLeft;
    this.dragIconImageView = dragIconImageView;
    this.frameLayoutHeader = frameLayoutHeader;
    this.imageViewBoostIllustration = imageViewBoostIllustration;
    this.imageViewBoostLeft = imageViewBoostLeft;
    this.rootLayout = rootLayout;
    this.textViewBody = textViewBody;
    this.textViewBoostLeft = textViewBoostLeft;
    this.textViewTitle = textViewTitle;
    this.timerPill = timerPill;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static BoostBottomSheetFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BoostBottomSheetFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never attached by the inflater; addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.boost_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BoostBottomSheetFragmentBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.buttonPrimary;
      // findChildViewById is generic, so the Button type is checked only at this assignment; a
      // view with this ID of another class throws ClassCastException here instead of being
      // reported as missing.
      Button buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.buttonSecondary;
      Button buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.cardViewBoostLeft;
      MaterialCardView cardViewBoostLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBoostLeft == null) {
        break missingId;
      }

      id = R.id.dragIconImageView;
      ImageView dragIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (dragIconImageView == null) {
        break missingId;
      }

      id = R.id.frameLayoutHeader;
      FrameLayout frameLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutHeader == null) {
        break missingId;
      }

      id = R.id.imageViewBoostIllustration;
      ImageView imageViewBoostIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBoostIllustration == null) {
        break missingId;
      }

      id = R.id.imageViewBoostLeft;
      ImageView imageViewBoostLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBoostLeft == null) {
        break missingId;
      }

      // rootLayout is the root itself, cast rather than looked up, and this cast sits midway
      // through the lookups: a root that is not a NestedScrollView throws ClassCastException only
      // after the first seven children are found, and before the last four are checked.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      id = R.id.textViewBody;
      TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewBoostLeft;
      TextView textViewBoostLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewBoostLeft == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.timerPill;
      TimerBorderPill timerPill = ViewBindings.findChildViewById(rootView, id);
      if (timerPill == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, since the same cast already succeeded above for
      // rootLayout.
      return new BoostBottomSheetFragmentBinding((NestedScrollView) rootView, buttonPrimary,
          buttonSecondary, cardViewBoostLeft, dragIconImageView, frameLayoutHeader,
          imageViewBoostIllustration, imageViewBoostLeft, rootLayout, textViewBody,
          textViewBoostLeft, textViewTitle, timerPill);
    }
    // Example: with buttonSecondary missing, the block breaks at the second lookup and the message
    // names buttonSecondary; a missing timerPill is reported only after all ten earlier lookups
    // pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
