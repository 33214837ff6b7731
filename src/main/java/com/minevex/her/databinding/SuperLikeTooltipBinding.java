/*
 * Wraps an inflated R.layout.super_like_tooltip view tree and exposes its root and two children,
 * an ImageView and a TextView, as final typed fields. Both inflate overloads hand the new tree to
 * bind, which finds each child by id once, so callers read the fields and never search again. bind
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class SuperLikeTooltipBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tooltipTextBody;

  private SuperLikeTooltipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tooltipTextBody) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tooltipTextBody = tooltipTextBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperLikeTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and attachToParent false
    // means the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperLikeTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it, and
    // attaching is then done by hand below. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.super_like_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperLikeTooltipBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tooltipTextBody;
      TextView tooltipTextBody = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextBody == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, for example when bind is
      // given the root of another layout.
      return new SuperLikeTooltipBinding((ConstraintLayout) rootView, imageView, tooltipTextBody);
    }
    // Reached only through a break, so id holds the failed lookup. If imageView and
    // tooltipTextBody are both absent, the message names imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
