/*
 * Binds R.layout.tooltip_layout, a ConstraintLayout root holding an ImageView and two TextViews,
 * to final typed fields. The inflate overloads create the tree and pass it to bind. bind checks
 * the three ids in declaration order and builds the binding only when every one resolves,
 * otherwise throwing a NullPointerException that names the first absent id.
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

public final class TooltipLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout because bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tooltipTextBody;

  @NonNull
  public final TextView tooltipTitle;

  private TooltipLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tooltipTextBody, @NonNull TextView tooltipTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tooltipTextBody = tooltipTextBody;
    this.tooltipTitle = tooltipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false; no parent is
    // touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params while attach stays false; the later
    // addView does the attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.tooltip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      // The result is cast at this assignment, so a view with this id that is not an ImageView
      // throws ClassCastException rather than returning null.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tooltipTextBody;
      TextView tooltipTextBody = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextBody == null) {
        break missingId;
      }

      id = R.id.tooltipTitle;
      // Reached only when the image and body were found; a missing title alone gives the message
      // for tooltipTitle.
      TextView tooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTitle == null) {
        break missingId;
      }

      // Constructing here, after all three checks, means no binding ever holds a null field.
      return new TooltipLayoutBinding((ConstraintLayout) rootView, imageView, tooltipTextBody,
          tooltipTitle);
    }
    // Only the break statements reach this line, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
