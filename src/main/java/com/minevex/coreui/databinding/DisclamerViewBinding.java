/*
 * Gives typed access to the disclamer_view layout, whose root is a CardView that holds a
 * ConstraintLayout container, a bell image and a disclaimer text. bind takes the root by a cast
 * and finds the three children by ID. The root is stored twice, as rootView and as cardView.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class DisclamerViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, since bind fills both from one cast of the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageViewBell;

  @NonNull
  public final TextView textViewDisclaimer;

  private DisclamerViewBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageViewBell,
      @NonNull TextView textViewDisclaimer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.imageViewBell = imageViewBell;
    this.textViewDisclaimer = textViewDisclaimer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclamerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclamerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachToParent is false here; the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.disclamer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclamerViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error below can name the missing view.
    int id;
    missingId: {
      // The root is cast, not looked up, because its own ID is not searched for among the
      // children; a root of another type throws a ClassCastException here, before any ID is
      // checked.
      CardView cardView = (CardView) rootView;

      // Checks run in the order container, imageViewBell, textViewDisclaimer, and the first one
      // missing is the one named in the error.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageViewBell;
      ImageView imageViewBell = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBell == null) {
        break missingId;
      }

      id = R.id.textViewDisclaimer;
      TextView textViewDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisclaimer == null) {
        break missingId;
      }

      return new DisclamerViewBinding((CardView) rootView, cardView, container, imageViewBell,
          textViewDisclaimer);
    }
    // id is always set here, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
