/*
 * Binds seven views of a profile header that R.layout.profile_header_view places directly into a
 * caller's parent: three ImageViews, three TextViews and a plain View. inflate needs that parent,
 * inflates into it and binds the parent itself, so getRoot returns the caller's ViewGroup rather
 * than a new view. bind looks the seven views up by ID in a fixed order and throws on the first
 * one that is absent; on success every field is non-null and final.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class ProfileHeaderViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or bind; no cast is made, so any View type is accepted as
   * root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewDistance;

  @NonNull
  public final ImageView imageViewLocation;

  @NonNull
  public final ImageView imageViewVerified;

  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewNameAndAge;

  @NonNull
  public final View viewOnlineDot;

  /**
   * Private constructor; bind is its only caller and passes views it has already found.
   */
  private ProfileHeaderViewBinding(@NonNull View rootView, @NonNull ImageView imageViewDistance,
      @NonNull ImageView imageViewLocation, @NonNull ImageView imageViewVerified,
      @NonNull TextView textViewDistance, @NonNull TextView textViewLocation,
      @NonNull TextView textViewNameAndAge, @NonNull View viewOnlineDot) {
    this.rootView = rootView;
    this.imageViewDistance = imageViewDistance;
    this.imageViewLocation = imageViewLocation;
    this.imageViewVerified = imageViewVerified;
    this.textViewDistance = textViewDistance;
    this.textViewLocation = textViewLocation;
    this.textViewNameAndAge = textViewNameAndAge;
    this.viewOnlineDot = viewOnlineDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException naming the argument, before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the inflated views to parent, so bind is given parent to search.
    inflater.inflate(R.layout.profile_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileHeaderViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // For example, with the three ImageViews and textViewDistance present but textViewLocation
    // missing, id ends as R.id.textViewLocation, and textViewNameAndAge and viewOnlineDot are
    // never searched for.
    missingId: {
      id = R.id.imageViewDistance;
      ImageView imageViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDistance == null) {
        break missingId;
      }

      id = R.id.imageViewLocation;
      ImageView imageViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLocation == null) {
        break missingId;
      }

      id = R.id.imageViewVerified;
      ImageView imageViewVerified = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVerified == null) {
        break missingId;
      }

      id = R.id.textViewDistance;
      TextView textViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistance == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textViewNameAndAge;
      TextView textViewNameAndAge = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameAndAge == null) {
        break missingId;
      }

      id = R.id.viewOnlineDot;
      View viewOnlineDot = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlineDot == null) {
        break missingId;
      }

      return new ProfileHeaderViewBinding(rootView, imageViewDistance, imageViewLocation,
          imageViewVerified, textViewDistance, textViewLocation, textViewNameAndAge,
          viewOnlineDot);
    }
    // getResourceName maps the numeric ID to its package:type/entry name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
