/*
 * Binds the item_notification layout, whose root must be a FrameLayout, to its container, two
 * images, two texts and a progress bar. inflate builds the tree using the parent only for layout
 * parameters, adds it to the parent if asked, then passes the new root to bind. bind finds the six
 * views by id and stops at the first one missing, throwing with its name. Otherwise it casts the
 * root to FrameLayout and builds the binding.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView notificationItemActionImage;

  @NonNull
  public final ProgressBar notificationItemActionProgressBar;

  @NonNull
  public final TextView notificationItemHoursAgo;

  @NonNull
  public final ImageView notificationItemProfileImage;

  @NonNull
  public final TextView notificationItemText;

  @NonNull
  public final ConstraintLayout notificationLayoutContainer;

  private ItemNotificationBinding(@NonNull FrameLayout rootView, @NonNull ImageView notificationItemActionImage, @NonNull ProgressBar notificationItemActionProgressBar, @NonNull TextView notificationItemHoursAgo, @NonNull ImageView notificationItemProfileImage, @NonNull TextView notificationItemText, @NonNull ConstraintLayout notificationLayoutContainer) {
    this.rootView = rootView;
    this.notificationItemActionImage = notificationItemActionImage;
    this.notificationItemActionProgressBar = notificationItemActionProgressBar;
    this.notificationItemHoursAgo = notificationItemHoursAgo;
    this.notificationItemProfileImage = notificationItemProfileImage;
    this.notificationItemText = notificationItemText;
    this.notificationLayoutContainer = notificationLayoutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes cannot be turned into LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only uses parent to create LayoutParams; any
    // attaching happens below, and the returned root is the item view rather than parent.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    // Nothing checks parent first, so passing attachToParent true with a null parent throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.notificationItemActionImage;
      ImageView notificationItemActionImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemActionImage == null) {
        break missingId;
      }

      id = R.id.notificationItemActionProgressBar;
      ProgressBar notificationItemActionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemActionProgressBar == null) {
        break missingId;
      }

      id = R.id.notificationItemHoursAgo;
      TextView notificationItemHoursAgo = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemHoursAgo == null) {
        break missingId;
      }

      id = R.id.notificationItemProfileImage;
      ImageView notificationItemProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemProfileImage == null) {
        break missingId;
      }

      id = R.id.notificationItemText;
      TextView notificationItemText = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemText == null) {
        break missingId;
      }

      id = R.id.notificationLayoutContainer;
      ConstraintLayout notificationLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayoutContainer == null) {
        break missingId;
      }

      // The cast comes after all the lookups, so if an id is absent it is reported first; only a
      // complete tree whose root is not a FrameLayout fails here with ClassCastException.
      return new ItemNotificationBinding((FrameLayout) rootView, notificationItemActionImage, notificationItemActionProgressBar, notificationItemHoursAgo, notificationItemProfileImage, notificationItemText, notificationLayoutContainer);
    }
    // For example, a missing notificationItemText, the fifth lookup, leaves id at
    // R.id.notificationItemText, and that id's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
