/*
 * Binds the empty-meet layout, a LinearLayout with a title, body text, image and two filter
 * buttons. bind looks up five children by ID in order, reuses the root as emptyMeetView, and
 * throws naming the first missing ID if any lookup returns null.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class EmptyMeetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button adjustFiltersForMeet;

  @NonNull
  public final LinearLayout emptyMeetView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button resetFiltersForMeet;

  private EmptyMeetBinding(@NonNull LinearLayout rootView, @NonNull Button adjustFiltersForMeet,
      @NonNull LinearLayout emptyMeetView, @NonNull TextView emptyText,
      @NonNull TextView emptyTitle, @NonNull ImageView imageView,
      @NonNull Button resetFiltersForMeet) {
    this.rootView = rootView;
    this.adjustFiltersForMeet = adjustFiltersForMeet;
    this.emptyMeetView = emptyMeetView;
    this.emptyText = emptyText;
    this.emptyTitle = emptyTitle;
    this.imageView = imageView;
    this.resetFiltersForMeet = resetFiltersForMeet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view; attaching is done below and then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.empty_meet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMeetBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.adjustFiltersForMeet;
      Button adjustFiltersForMeet = ViewBindings.findChildViewById(rootView, id);
      if (adjustFiltersForMeet == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so id keeps R.id.adjustFiltersForMeet until the
      // next lookup overwrites it; a non-LinearLayout root throws ClassCastException here.
      LinearLayout emptyMeetView = (LinearLayout) rootView;

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The view must also be an ImageView; a match of another class is a ClassCastException, not
      // a missing-ID error.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.resetFiltersForMeet;
      Button resetFiltersForMeet = ViewBindings.findChildViewById(rootView, id);
      if (resetFiltersForMeet == null) {
        break missingId;
      }

      return new EmptyMeetBinding((LinearLayout) rootView, adjustFiltersForMeet, emptyMeetView,
          emptyText, emptyTitle, imageView, resetFiltersForMeet);
    }
    // Example: if resetFiltersForMeet is absent, the four earlier lookups succeed, id ends as
    // R.id.resetFiltersForMeet, and the message is the fixed prefix plus that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
