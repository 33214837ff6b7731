/*
 * Holds typed references to the six named views of the event_attendance_buttons layout, so callers
 * skip repeated id lookups. inflate always places the layout's views inside the caller's parent
 * and then binds against that parent, so the parent becomes the root of the binding. bind checks
 * each required child in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. A successful bind yields a holder whose fields never change.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.minevex.coreui.R;

public final class EventAttendanceButtonsBinding implements ViewBinding {
  /**
   * The view the children were found under; after inflate this is the caller's parent, not a newly
   * created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView attendButtonBorderCard;

  @NonNull
  public final TextView attendLabel;

  @NonNull
  public final ImageView attendingIcon;

  @NonNull
  public final CardView ticketsButton;

  @NonNull
  public final ImageView ticketsIcon;

  @NonNull
  public final TextView ticketsLabel;

  private EventAttendanceButtonsBinding(@NonNull View rootView,
      @NonNull MaterialCardView attendButtonBorderCard, @NonNull TextView attendLabel,
      @NonNull ImageView attendingIcon, @NonNull CardView ticketsButton,
      @NonNull ImageView ticketsIcon, @NonNull TextView ticketsLabel) {
    this.rootView = rootView;
    this.attendButtonBorderCard = attendButtonBorderCard;
    this.attendLabel = attendLabel;
    this.attendingIcon = attendingIcon;
    this.ticketsButton = ticketsButton;
    this.ticketsIcon = ticketsIcon;
    this.ticketsLabel = ticketsLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EventAttendanceButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // bind(parent) needs the inflated views to sit under parent, so a null parent is rejected up
    // front with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument LayoutInflater.inflate adds the new views as
    // children of parent. Its return value is not used because the lookup runs on parent.
    inflater.inflate(R.layout.event_attendance_buttons, parent);
    return bind(parent);
  }

  @NonNull
  public static EventAttendanceButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each lookup searches the descendants of rootView but not rootView itself. A null result
    // jumps past the return to the exception built from id.
    missingId: {
      id = R.id.attendButtonBorderCard;
      MaterialCardView attendButtonBorderCard = ViewBindings.findChildViewById(rootView, id);
      if (attendButtonBorderCard == null) {
        break missingId;
      }

      id = R.id.attendLabel;
      TextView attendLabel = ViewBindings.findChildViewById(rootView, id);
      if (attendLabel == null) {
        break missingId;
      }

      id = R.id.attendingIcon;
      ImageView attendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (attendingIcon == null) {
        break missingId;
      }

      id = R.id.ticketsButton;
      CardView ticketsButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketsButton == null) {
        break missingId;
      }

      id = R.id.ticketsIcon;
      ImageView ticketsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketsIcon == null) {
        break missingId;
      }

      id = R.id.ticketsLabel;
      TextView ticketsLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsLabel == null) {
        break missingId;
      }

      return new EventAttendanceButtonsBinding(rootView, attendButtonBorderCard, attendLabel,
          attendingIcon, ticketsButton, ticketsIcon, ticketsLabel);
    }
    // getResourceName gives the full resource name. For example, if ticketsIcon is the first
    // missing view, id still holds R.id.ticketsIcon and the message ends with id/ticketsIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
