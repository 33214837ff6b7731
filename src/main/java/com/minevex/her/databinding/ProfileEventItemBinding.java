/*
 * Binds one event row: a LinearLayout root, also exposed as eventContainer, holding an event
 * ImageView and a title TextView. bind reuses the root for the container, then looks up the image
 * and title by id. It throws for whichever one it finds missing first.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ProfileEventItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; both are the root view cast in bind.
   */
  @NonNull
  public final LinearLayout eventContainer;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final TextView eventTitle;

  private ProfileEventItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eventContainer, @NonNull ImageView eventImage,
      @NonNull TextView eventTitle) {
    this.rootView = rootView;
    this.eventContainer = eventContainer;
    this.eventImage = eventImage;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEventItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so it is taken first and without an id. id stays
      // unassigned until the image lookup, and every break follows an assignment, so the throw
      // always has an id to name.
      LinearLayout eventContainer = (LinearLayout) rootView;

      id = R.id.eventImage;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      return new ProfileEventItemBinding((LinearLayout) rootView, eventContainer, eventImage,
          eventTitle);
    }
    // For example, an image that is present with a title that is absent leaves id as
    // R.id.eventTitle, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
