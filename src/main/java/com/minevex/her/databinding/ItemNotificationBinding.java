/*
 * Binds one notification row whose FrameLayout root holds a ConstraintLayout container, a
 * CardView, a profile image, an action image and progress bar, and text and hours-ago labels.
 * inflate builds the row layout and hands the root to bind. bind checks seven children by id in a
 * fixed order and throws a NullPointerException naming the first one missing. No field here stands
 * for the root except rootView; every other field comes from an id lookup.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ItemNotificationBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id below the root, so it is a separate view from rootView even though both are
   * layouts.
   */
  @NonNull
  public final ConstraintLayout contraintLayoutContainer;

  @NonNull
  public final ImageView notificationItemActionImage;

  @NonNull
  public final ProgressBar notificationItemActionProgressBar;

  @NonNull
  public final CardView notificationItemCard;

  @NonNull
  public final TextView notificationItemHoursAgo;

  @NonNull
  public final ImageView notificationItemProfileImage;

  @NonNull
  public final TextView notificationItemText;

  /**
   * Private: only bind builds instances, after all seven lookups have returned views.
   */
  private ItemNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contraintLayoutContainer,
      @NonNull ImageView notificationItemActionImage,
      @NonNull ProgressBar notificationItemActionProgressBar,
      @NonNull CardView notificationItemCard, @NonNull TextView notificationItemHoursAgo,
      @NonNull ImageView notificationItemProfileImage, @NonNull TextView notificationItemText) {
    this.rootView = rootView;
    this.contraintLayoutContainer = contraintLayoutContainer;
    this.notificationItemActionImage = notificationItemActionImage;
    this.notificationItemActionProgressBar = notificationItemActionProgressBar;
    this.notificationItemCard = notificationItemCard;
    this.notificationItemHoursAgo = notificationItemHoursAgo;
    this.notificationItemProfileImage = notificationItemProfileImage;
    this.notificationItemText = notificationItemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the XML root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so this call returns the row's root; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, which the error path reads after a break.
    int id;
    // Any null lookup breaks out of this labeled block; the return inside it runs only when all
    // seven views are found.
    missingId: {
      id = R.id.contraintLayoutContainer;
      // findChildViewById gives null when no view below the root has this id, which triggers the
      // break.
      ConstraintLayout contraintLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (contraintLayoutContainer == null) {
        break missingId;
      }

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

      id = R.id.notificationItemCard;
      CardView notificationItemCard = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemCard == null) {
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

      // The cast requires the layout root to be a FrameLayout, or ClassCastException is thrown
      // here.
      return new ItemNotificationBinding((FrameLayout) rootView, contraintLayoutContainer,
          notificationItemActionImage, notificationItemActionProgressBar, notificationItemCard,
          notificationItemHoursAgo, notificationItemProfileImage, notificationItemText);
    }
    // getResourceName yields the id's full resource name, so a missing text view gives a message
    // ending in id/notificationItemText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
