/*
 * Binds the view_match_timer layout: a CardView root holding a Material CircularProgressIndicator
 * and a TextView. inflate creates the card, and bind resolves both children by id, throwing with
 * the missing id's name if either is absent.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.minevex.coreui.R;

public final class ViewMatchTimerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView textView;

  private ViewMatchTimerBinding(@NonNull CardView rootView,
      @NonNull CircularProgressIndicator progressBar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the card itself rather than parent; attachToParent true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.view_match_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchTimerBinding bind(@NonNull View rootView) {
    int id;
    // progressBar is checked first, so when both children are missing the message names
    // progressBar.
    missingId: {
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a CardView.
      return new ViewMatchTimerBinding((CardView) rootView, progressBar, textView);
    }
    // Reached only after a break, with id holding the absent child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
