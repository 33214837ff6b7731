/*
 * Gives typed access to the three child views of the boost_progress layout, which is added
 * straight into a caller's parent rather than built as a standalone view. inflate puts the
 * layout's views into that parent and passes the parent to bind, so getRoot returns the parent
 * itself. bind finds each view by ID and builds the binding only if all three are present.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.minevex.coreui.R;

public final class BoostProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardViewBoost;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final ImageView imageViewBoost;

  private BoostProgressBinding(@NonNull View rootView, @NonNull CardView cardViewBoost,
      @NonNull CircularProgressIndicator circularProgressIndicator,
      @NonNull ImageView imageViewBoost) {
    this.rootView = rootView;
    this.cardViewBoost = cardViewBoost;
    this.circularProgressIndicator = circularProgressIndicator;
    this.imageViewBoost = imageViewBoost;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so a null parent is rejected here by name before
    // inflation could fail less clearly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the inflated views to parent,
    // so they exist as its children before bind looks for them.
    inflater.inflate(R.layout.boost_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static BoostProgressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so the error below can name the missing view.
    int id;
    // The return is reached only if every lookup succeeds; the first null jumps to the throw, so
    // only the earliest missing view in this order is reported.
    missingId: {
      id = R.id.cardViewBoost;
      CardView cardViewBoost = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBoost == null) {
        break missingId;
      }

      id = R.id.circularProgressIndicator;
      CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      id = R.id.imageViewBoost;
      ImageView imageViewBoost = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBoost == null) {
        break missingId;
      }

      return new BoostProgressBinding(rootView, cardViewBoost, circularProgressIndicator,
          imageViewBoost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
