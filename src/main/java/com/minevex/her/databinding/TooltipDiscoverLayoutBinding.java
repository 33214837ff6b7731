/*
 * Binds R.layout.tooltip_discover_layout, a ConstraintLayout root with two TextViews, to final
 * typed fields. Both inflate overloads inflate the layout and delegate to bind. bind looks up each
 * child once and either returns a complete binding or throws a NullPointerException naming the
 * missing id.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class TooltipDiscoverLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; its ConstraintLayout type is guaranteed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tooltipTextBody;

  @NonNull
  public final TextView tooltipTitle;

  private TooltipDiscoverLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tooltipTextBody, @NonNull TextView tooltipTitle) {
    this.rootView = rootView;
    this.tooltipTextBody = tooltipTextBody;
    this.tooltipTitle = tooltipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipDiscoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipDiscoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it gains the view solely through the addView call, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.tooltip_discover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipDiscoverLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.tooltipTextBody;
      // The body is looked up before the title, so when both are absent the message names
      // tooltipTextBody.
      TextView tooltipTextBody = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextBody == null) {
        break missingId;
      }

      id = R.id.tooltipTitle;
      TextView tooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTitle == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root of another type with both
      // children throws ClassCastException here.
      return new TooltipDiscoverLayoutBinding((ConstraintLayout) rootView, tooltipTextBody,
          tooltipTitle);
    }
    // getResourceName turns the int id into its full resource name for the message, and would
    // itself throw Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
