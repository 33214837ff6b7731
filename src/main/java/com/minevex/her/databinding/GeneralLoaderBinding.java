/*
 * Binds a loader layout made of an image and a text inside a FrameLayout. bind looks up the two
 * children by ID and takes the root itself as generalLoaderView, so the binding exposes the same
 * FrameLayout through both generalLoaderView and getRoot.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class GeneralLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView generalLoaderImageView;

  @NonNull
  public final TextView generalLoaderTextView;

  /**
   * The same object as rootView, set in bind; it is kept as a named field, not found by lookup.
   */
  @NonNull
  public final FrameLayout generalLoaderView;

  private GeneralLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView generalLoaderImageView, @NonNull TextView generalLoaderTextView,
      @NonNull FrameLayout generalLoaderView) {
    this.rootView = rootView;
    this.generalLoaderImageView = generalLoaderImageView;
    this.generalLoaderTextView = generalLoaderTextView;
    this.generalLoaderView = generalLoaderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root that the caller must add to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout parameters suited to that
    // container. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.general_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralLoaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the two children can trigger the break; the root is always present, because it is the
    // view passed in.
    missingId: {
      id = R.id.generalLoaderImageView;
      ImageView generalLoaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (generalLoaderImageView == null) {
        break missingId;
      }

      id = R.id.generalLoaderTextView;
      TextView generalLoaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (generalLoaderTextView == null) {
        break missingId;
      }

      // Needs no ID lookup, and could not have one, because findChildViewById searches only
      // descendants and would never return the root. A non-FrameLayout root throws
      // ClassCastException here.
      FrameLayout generalLoaderView = (FrameLayout) rootView;

      return new GeneralLoaderBinding((FrameLayout) rootView, generalLoaderImageView,
          generalLoaderTextView, generalLoaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
