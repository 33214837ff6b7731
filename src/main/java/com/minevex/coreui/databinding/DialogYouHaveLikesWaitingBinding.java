/*
 * Gives typed access to the views of the dialog_you_have_likes_waiting layout, including the
 * custom BlurredCircledPhotosView and a Guideline. inflate produces the root and hands it to bind,
 * which looks up eight required children in a fixed order. bind then casts the root to
 * ConstraintLayout and builds the binding through the private constructor. The first child that
 * cannot be found stops the process with a NullPointerException carrying its resource name.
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
import com.minevex.coreui.modal.BlurredCircledPhotosView;

public final class DialogYouHaveLikesWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurredCircledPhotosView blurredCircledPhotos;

  /**
   * Required like every other field even though a Guideline only positions other views, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewNotNow;

  @NonNull
  public final TextView textViewSeeWhoLikesYou;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Typed as a plain View, so the layout may declare any view class for this ID without breaking
   * the binding.
   */
  @NonNull
  public final View viewGradient;

  private DialogYouHaveLikesWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurredCircledPhotosView blurredCircledPhotos, @NonNull Guideline guideline,
      @NonNull ImageView imageViewClose, @NonNull TextView textViewBody,
      @NonNull TextView textViewNotNow, @NonNull TextView textViewSeeWhoLikesYou,
      @NonNull TextView textViewTitle, @NonNull View viewGradient) {
    this.rootView = rootView;
    this.blurredCircledPhotos = blurredCircledPhotos;
    this.guideline = guideline;
    this.imageViewClose = imageViewClose;
    this.textViewBody = textViewBody;
    this.textViewNotNow = textViewNotNow;
    this.textViewSeeWhoLikesYou = textViewSeeWhoLikesYou;
    this.textViewTitle = textViewTitle;
    this.viewGradient = viewGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYouHaveLikesWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYouHaveLikesWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the layout root itself; attaching happens
    // below and only works with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_you_have_likes_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout and contain all eight IDs; both inflate paths arrive here.
   */
  @NonNull
  public static DialogYouHaveLikesWaitingBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error below can name the missing view.
    int id;
    // Any missing view breaks out to the error below with id set to that view; for example, if
    // imageViewClose is absent, the checks on the five views after it never run.
    missingId: {
      id = R.id.blurredCircledPhotos;
      // The result is assigned straight to the custom view type, so a view of another class under
      // this ID fails with a ClassCastException rather than the missing-view error.
      BlurredCircledPhotosView blurredCircledPhotos = ViewBindings.findChildViewById(rootView, id);
      if (blurredCircledPhotos == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewNotNow;
      TextView textViewNotNow = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotNow == null) {
        break missingId;
      }

      id = R.id.textViewSeeWhoLikesYou;
      TextView textViewSeeWhoLikesYou = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeeWhoLikesYou == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      return new DialogYouHaveLikesWaitingBinding((ConstraintLayout) rootView, blurredCircledPhotos,
          guideline, imageViewClose, textViewBody, textViewNotNow, textViewSeeWhoLikesYou,
          textViewTitle, viewGradient);
    }
    // Only breaks reach here, since the block always returns on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
