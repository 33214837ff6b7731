/*
 * Binds the tooltip_notification_layout, a ConstraintLayout root holding a body TextView and a
 * verified-badge ImageView. inflate creates the layout and hands its root to bind. bind looks up
 * both children and returns the binding only when both exist.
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

public final class TooltipNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationTooltipTextBody;

  @NonNull
  public final ImageView verifiedBadgeImageView;

  /**
   * Only bind calls this, with both children already found.
   */
  private TooltipNotificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationTooltipTextBody,
      @NonNull ImageView verifiedBadgeImageView) {
    this.rootView = rootView;
    this.notificationTooltipTextBody = notificationTooltipTextBody;
    this.verifiedBadgeImageView = verifiedBadgeImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater does not attach, and parent only supplies layout params. The
    // addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tooltip_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The body text is checked before the badge, so a tree missing both reports
    // notificationTooltipTextBody.
    missingId: {
      id = R.id.notificationTooltipTextBody;
      TextView notificationTooltipTextBody = ViewBindings.findChildViewById(rootView, id);
      if (notificationTooltipTextBody == null) {
        break missingId;
      }

      id = R.id.verifiedBadgeImageView;
      ImageView verifiedBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (verifiedBadgeImageView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new TooltipNotificationLayoutBinding((ConstraintLayout) rootView,
          notificationTooltipTextBody, verifiedBadgeImageView);
    }
    // The id left over from the block names the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
