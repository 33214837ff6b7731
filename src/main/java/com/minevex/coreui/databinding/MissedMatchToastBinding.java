/*
 * Binds the missed_match_toast layout, whose root is a CardView, to seven typed child views: a
 * circular progress indicator, a nested ConstraintLayout, a guideline, two images and two text
 * views. inflate creates the tree, adds it to a parent if asked, and then calls bind. bind
 * resolves each ID in declaration order and fails fast with the first missing ID. The resulting
 * holder keeps every reference final, so it reflects the tree as it was when bind ran.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.minevex.coreui.R;

public final class MissedMatchToastBinding implements ViewBinding {
  private final CardView rootView;

  public final CircularProgressIndicator circularProgressBar;

  /**
   * A nested container found through findChildViewById. The views inside it can still be found
   * because the search covers each child's whole subtree.
   */
  public final ConstraintLayout constraintLayoutImageWithProgress;

  /**
   * Kept as a field even though a Guideline only positions other views, so a missing guideline
   * also makes bind fail.
   */
  public final Guideline guideline;

  public final ImageView imageView;

  public final ImageView imageViewHeart;

  public final TextView textViewBody;

  public final TextView textViewTitle;

  private MissedMatchToastBinding(CardView rootView,
      CircularProgressIndicator circularProgressBar,
      ConstraintLayout constraintLayoutImageWithProgress, Guideline guideline, ImageView imageView,
      ImageView imageViewHeart, TextView textViewBody, TextView textViewTitle) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.constraintLayoutImageWithProgress = constraintLayoutImageWithProgress;
    this.guideline = guideline;
    this.imageView = imageView;
    this.imageViewHeart = imageViewHeart;
    this.textViewBody = textViewBody;
    this.textViewTitle = textViewTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params derived from a parent until some caller adds it
   * to one.
   */
  public static MissedMatchToastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MissedMatchToastBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the optional addView below is the only place the root joins
    // parent.
    View root = inflater.inflate(R.layout.missed_match_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks decides which ID the error reports. If both imageViewHeart and
   * textViewTitle are absent, imageViewHeart is reported.
   */
  public static MissedMatchToastBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = R.id.circularProgressBar;
      CircularProgressIndicator circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }
      id = R.id.constraintLayoutImageWithProgress;
      ConstraintLayout constraintLayoutImageWithProgress = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutImageWithProgress == null) {
        break missingId;
      }
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.imageViewHeart;
      ImageView imageViewHeart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeart == null) {
        break missingId;
      }
      id = R.id.textViewBody;
      TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }
      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }
      // The root must be a CardView, or this cast throws ClassCastException.
      return new MissedMatchToastBinding((CardView) rootView, circularProgressBar, constraintLayoutImageWithProgress, guideline, imageView, imageViewHeart, textViewBody, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
