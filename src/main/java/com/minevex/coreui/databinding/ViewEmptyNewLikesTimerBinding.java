/*
 * Wraps the views of the view_empty_new_likes_timer layout: two progress bars, a card, a
 * countdown, title and body texts, three images and a premium button, all as typed fields. inflate
 * adds the layout's views into the caller's parent and binds that parent, which then serves as the
 * root returned by getRoot. bind looks up all ten children by id in a fixed order and either
 * builds the binding or throws an exception naming the first id it could not find, so callers get
 * a fully populated binding or none at all.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class ViewEmptyNewLikesTimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView blurredProfilesImage;

  @NonNull
  public final ImageView bottomGradientImage;

  @NonNull
  public final Button buttonGetPremium;

  @NonNull
  public final CardView cardViewProgressBackground;

  @NonNull
  public final ProgressBar progressBarBackground;

  @NonNull
  public final ProgressBar progressBarMain;

  @NonNull
  public final ImageView rewindIcon;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewCountDown;

  @NonNull
  public final TextView textViewTitle;

  private ViewEmptyNewLikesTimerBinding(@NonNull View rootView,
      @NonNull ImageView blurredProfilesImage, @NonNull ImageView bottomGradientImage,
      @NonNull Button buttonGetPremium, @NonNull CardView cardViewProgressBackground,
      @NonNull ProgressBar progressBarBackground, @NonNull ProgressBar progressBarMain,
      @NonNull ImageView rewindIcon, @NonNull TextView textViewBody,
      @NonNull TextView textViewCountDown, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.blurredProfilesImage = blurredProfilesImage;
    this.bottomGradientImage = bottomGradientImage;
    this.buttonGetPremium = buttonGetPremium;
    this.cardViewProgressBackground = cardViewProgressBackground;
    this.progressBarBackground = progressBarBackground;
    this.progressBarMain = progressBarMain;
    this.rewindIcon = rewindIcon;
    this.textViewBody = textViewBody;
    this.textViewCountDown = textViewCountDown;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate, this is the caller's parent, not a view made from the layout.
    return rootView;
  }

  @NonNull
  public static ViewEmptyNewLikesTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this test is what stops a null parent, failing with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag the inflater attaches, so the layout's children land
    // inside parent where bind searches for them.
    inflater.inflate(R.layout.view_empty_new_likes_timer, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEmptyNewLikesTimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each lookup sets id before searching, so after a break id names exactly the view that
      // failed; if only textViewCountDown were absent, the eight earlier finds succeed and id ends
      // as R.id.textViewCountDown.
      id = R.id.blurredProfilesImage;
      ImageView blurredProfilesImage = ViewBindings.findChildViewById(rootView, id);
      if (blurredProfilesImage == null) {
        break missingId;
      }

      id = R.id.bottomGradientImage;
      ImageView bottomGradientImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradientImage == null) {
        break missingId;
      }

      id = R.id.buttonGetPremium;
      Button buttonGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetPremium == null) {
        break missingId;
      }

      id = R.id.cardViewProgressBackground;
      CardView cardViewProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProgressBackground == null) {
        break missingId;
      }

      id = R.id.progressBarBackground;
      ProgressBar progressBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBackground == null) {
        break missingId;
      }

      id = R.id.progressBarMain;
      ProgressBar progressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMain == null) {
        break missingId;
      }

      id = R.id.rewindIcon;
      ImageView rewindIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewindIcon == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewCountDown;
      TextView textViewCountDown = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountDown == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Every field is non-null by this point, since each null result left the block before
      // reaching here.
      return new ViewEmptyNewLikesTimerBinding(rootView, blurredProfilesImage, bottomGradientImage,
          buttonGetPremium, cardViewProgressBackground, progressBarBackground, progressBarMain,
          rewindIcon, textViewBody, textViewCountDown, textViewTitle);
    }
    // getResourceName gives the id's package:type/entry name for the message; the
    // NullPointerException signals a required view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
