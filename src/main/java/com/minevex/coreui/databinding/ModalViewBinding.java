/*
 * Binds the modal_view layout: two text views and two images found by ID, plus the
 * ConstraintLayout root, which is exposed both through getRoot and as rootLayout. inflate produces
 * the tree, attaches it if asked, and calls bind. bind throws naming the first absent ID instead
 * of returning null fields.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class ModalViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView modalSubtitleTextView;

  public final TextView modalTitleTextView;

  public final ImageView modalTopIconCloseButton;

  public final ImageView modalTopIconImageView;

  /**
   * Same object as rootView; bind fills it from the root by a cast, not by a lookup.
   */
  public final ConstraintLayout rootLayout;

  private ModalViewBinding(ConstraintLayout rootView, TextView modalSubtitleTextView,
      TextView modalTitleTextView, ImageView modalTopIconCloseButton,
      ImageView modalTopIconImageView, ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.modalSubtitleTextView = modalSubtitleTextView;
    this.modalTitleTextView = modalTitleTextView;
    this.modalTopIconCloseButton = modalTopIconCloseButton;
    this.modalTopIconImageView = modalTopIconImageView;
    this.rootLayout = rootLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no layout params derived from a parent until it is
   * added somewhere.
   */
  public static ModalViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModalViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so parent is used only for layout params unless attachToParent
    // triggers the addView below.
    View root = inflater.inflate(R.layout.modal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in field order, subtitle first. A layout missing both text views reports
   * modalSubtitleTextView.
   */
  public static ModalViewBinding bind(View rootView) {
    int id;
    missingId:
    {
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
      id = R.id.modalTopIconCloseButton;
      ImageView modalTopIconCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (modalTopIconCloseButton == null) {
        break missingId;
      }
      id = R.id.modalTopIconImageView;
      ImageView modalTopIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (modalTopIconImageView == null) {
        break missingId;
      }
      // The root is not among the views findChildViewById searches, so it is taken by a cast; a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ModalViewBinding((ConstraintLayout) rootView, modalSubtitleTextView, modalTitleTextView, modalTopIconCloseButton, modalTopIconImageView, rootLayout);
    }
    // id still holds the ID of the failed lookup, so getResourceName names that view in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
