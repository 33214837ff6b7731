/*
 * Binds the explanation dialog layout, a LinearLayout root with a title TextView and a description
 * TextView. inflate creates the layout, adds it to a parent only when asked, and always ends in
 * bind. bind looks up both text views and builds the binding, or throws NullPointerException
 * naming the first view it could not find.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

/**
 * Implementation of {@link ViewBinding} the for {@code what_does_this_mean_dialog.xml} layout file.
 */
public final class WhatDoesThisMeanDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView whatDoesThisMeanDialogDescription;

  @NonNull
  public final TextView whatDoesThisMeanDialogTitle;

  private WhatDoesThisMeanDialogBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView whatDoesThisMeanDialogDescription,
      @NonNull final TextView whatDoesThisMeanDialogTitle) {
    this.rootView = rootView;
    this.whatDoesThisMeanDialogDescription = whatDoesThisMeanDialogDescription;
    this.whatDoesThisMeanDialogTitle = whatDoesThisMeanDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatDoesThisMeanDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatDoesThisMeanDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated unattached so the layout root comes back rather than parent; when
    // attachToParent is true it is added afterwards, and parent must then be non-null.
    final View root = inflater.inflate(R.layout.what_does_this_mean_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatDoesThisMeanDialogBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The description is checked before the title. If both are absent, the error names the
    // description's id, because the search stops at the first failed lookup.
    missingId: {
      id = R.id.whatDoesThisMeanDialogDescription;
      final TextView whatDoesThisMeanDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (whatDoesThisMeanDialogDescription == null) {
        break missingId;
      }

      id = R.id.whatDoesThisMeanDialogTitle;
      final TextView whatDoesThisMeanDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (whatDoesThisMeanDialogTitle == null) {
        break missingId;
      }

      // The constructor takes the description before the title. Swapping these two arguments would
      // still compile because both are TextView, so keep the order in step with the fields.
      return new WhatDoesThisMeanDialogBinding((LinearLayout) rootView,
          whatDoesThisMeanDialogDescription, whatDoesThisMeanDialogTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
