/*
 * Binds the view_meet_cta layout, a ConstraintLayout holding a heart image, an amount text and a
 * notification badge view, to typed fields. Both inflate() overloads inflate the layout detached,
 * attach it to a parent only on request, and pass the root to bind(). bind() finds the three
 * children in order and throws a NullPointerException naming the first missing ID.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class ViewMeetCtaBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageViewHeart;

  public final TextView textViewAmount;

  /**
   * Typed as a plain View, so without a cast only View methods, such as changing visibility, are
   * available.
   */
  public final View viewNotificationBadge;

  private ViewMeetCtaBinding(ConstraintLayout rootView,
      ImageView imageViewHeart, TextView textViewAmount,
      View viewNotificationBadge) {
    this.rootView = rootView;
    this.imageViewHeart = imageViewHeart;
    this.textViewAmount = textViewAmount;
    this.viewNotificationBadge = viewNotificationBadge;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewMeetCtaBinding inflate(LayoutInflater inflater) {
    // The same as inflating with a null parent and attach set to false, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  public static ViewMeetCtaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_meet_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewMeetCtaBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewHeart;
      ImageView imageViewHeart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeart == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.viewNotificationBadge;
      View viewNotificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewNotificationBadge == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException, after
      // all three children have been found.
      return new ViewMeetCtaBinding((ConstraintLayout) rootView, imageViewHeart, textViewAmount,
          viewNotificationBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
