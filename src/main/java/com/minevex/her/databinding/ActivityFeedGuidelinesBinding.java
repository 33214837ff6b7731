/*
 * Gives typed access to the five child views of the guidelines layout: an icon, a title, a
 * subtitle, body text and a button. inflate builds R.layout.activity_feed_guidelines and hands the
 * root to bind. bind looks up each view by id in a fixed order and builds the binding only if all
 * five are found; otherwise it throws, naming the first missing id. getRoot exposes the
 * ConstraintLayout root.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ActivityFeedGuidelinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guidelinesBody;

  @NonNull
  public final Button guidelinesButton;

  @NonNull
  public final ImageView guidelinesIcon;

  @NonNull
  public final TextView guidelinesSubtitle;

  @NonNull
  public final TextView guidelinesTitle;

  /**
   * Private; instances come only from bind, once every lookup has succeeded.
   */
  private ActivityFeedGuidelinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guidelinesBody, @NonNull Button guidelinesButton,
      @NonNull ImageView guidelinesIcon, @NonNull TextView guidelinesSubtitle,
      @NonNull TextView guidelinesTitle) {
    this.rootView = rootView;
    this.guidelinesBody = guidelinesBody;
    this.guidelinesButton = guidelinesButton;
    this.guidelinesIcon = guidelinesIcon;
    this.guidelinesSubtitle = guidelinesSubtitle;
    this.guidelinesTitle = guidelinesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects;
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_feed_guidelines, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedGuidelinesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block, skipping the return and leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.guidelinesBody;
      TextView guidelinesBody = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesBody == null) {
        break missingId;
      }

      id = R.id.guidelinesButton;
      Button guidelinesButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesButton == null) {
        break missingId;
      }

      id = R.id.guidelinesIcon;
      ImageView guidelinesIcon = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesIcon == null) {
        break missingId;
      }

      id = R.id.guidelinesSubtitle;
      TextView guidelinesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesSubtitle == null) {
        break missingId;
      }

      id = R.id.guidelinesTitle;
      TextView guidelinesTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root must be a ConstraintLayout for
      // this cast to pass.
      return new ActivityFeedGuidelinesBinding((ConstraintLayout) rootView, guidelinesBody,
          guidelinesButton, guidelinesIcon, guidelinesSubtitle, guidelinesTitle);
    }
    // Looks up the readable resource name of the failed id, so the exception message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
