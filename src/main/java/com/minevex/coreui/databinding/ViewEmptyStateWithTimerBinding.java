/*
 * Wraps the views of the view_empty_state_with_timer layout: two buttons, a card, an image, two
 * progress bars and countdown, title and body texts, as typed fields. inflate puts the layout's
 * views into the caller's parent and binds that parent, so getRoot returns the parent itself. bind
 * looks up the nine children by id in a fixed order; it returns a binding only when all are found
 * and otherwise throws naming the first missing id.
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

public final class ViewEmptyStateWithTimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonGetPremium;

  @NonNull
  public final Button buttonGoToForYou;

  @NonNull
  public final CardView cardViewProgressBackground;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBarBackground;

  @NonNull
  public final ProgressBar progressBarMain;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewCountDown;

  @NonNull
  public final TextView textViewTitle;

  private ViewEmptyStateWithTimerBinding(@NonNull View rootView,
      @NonNull Button buttonGetPremium, @NonNull Button buttonGoToForYou,
      @NonNull CardView cardViewProgressBackground, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBarBackground, @NonNull ProgressBar progressBarMain,
      @NonNull TextView textViewBody, @NonNull TextView textViewCountDown,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonGetPremium = buttonGetPremium;
    this.buttonGoToForYou = buttonGoToForYou;
    this.cardViewProgressBackground = cardViewProgressBackground;
    this.imageView = imageView;
    this.progressBarBackground = progressBarBackground;
    this.progressBarMain = progressBarMain;
    this.textViewBody = textViewBody;
    this.textViewCountDown = textViewCountDown;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate, this is the parent passed in, not a view created from the layout.
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateWithTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A run-time check since @NonNull is not enforced; a null parent fails here with the message
    // "parent" before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches to parent, so the children become part of parent and bind can
    // find them there.
    inflater.inflate(R.layout.view_empty_state_with_timer, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEmptyStateWithTimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Order matters only for the error: if both buttonGoToForYou and imageView are missing, the
      // block is left at the earlier one and the message names R.id.buttonGoToForYou.
      id = R.id.buttonGetPremium;
      Button buttonGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetPremium == null) {
        break missingId;
      }

      id = R.id.buttonGoToForYou;
      Button buttonGoToForYou = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToForYou == null) {
        break missingId;
      }

      id = R.id.cardViewProgressBackground;
      CardView cardViewProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProgressBackground == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      // Reached only when all nine lookups returned views, so every @NonNull field holds a real
      // view.
      return new ViewEmptyStateWithTimerBinding(rootView, buttonGetPremium, buttonGoToForYou,
          cardViewProgressBackground, imageView, progressBarBackground, progressBarMain,
          textViewBody, textViewCountDown, textViewTitle);
    }
    // Built from the resource name of the id held at the break, so the message names the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
