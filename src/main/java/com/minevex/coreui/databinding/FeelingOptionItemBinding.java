/*
 * Wraps the feeling_option_item layout, a CardView root with four named descendants, in a holder
 * of typed fields. inflate creates the layout unattached, adds it to the parent only when asked,
 * and passes the root to bind. bind resolves the children in order and throws a
 * NullPointerException naming the first absent id. The feelingCardViewBorder field is the root
 * itself, so it and getRoot always return the same CardView.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class FeelingOptionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView feelingBackgroundImage;

  /**
   * Same object as rootView. It is set by casting the root rather than by a lookup.
   */
  @NonNull
  public final CardView feelingCardViewBorder;

  @NonNull
  public final CardView feelingCardViewContent;

  @NonNull
  public final ImageView feelingOptionIcon;

  @NonNull
  public final TextView feelingOptionText;

  private FeelingOptionItemBinding(@NonNull CardView rootView,
      @NonNull ImageView feelingBackgroundImage, @NonNull CardView feelingCardViewBorder,
      @NonNull CardView feelingCardViewContent, @NonNull ImageView feelingOptionIcon,
      @NonNull TextView feelingOptionText) {
    this.rootView = rootView;
    this.feelingBackgroundImage = feelingBackgroundImage;
    this.feelingCardViewBorder = feelingCardViewBorder;
    this.feelingCardViewContent = feelingCardViewContent;
    this.feelingOptionIcon = feelingOptionIcon;
    this.feelingOptionText = feelingOptionText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeelingOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeelingOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.feeling_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeelingOptionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.feelingBackgroundImage;
      ImageView feelingBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (feelingBackgroundImage == null) {
        break missingId;
      }

      // The border view is the root itself. findChildViewById only searches below the root, so
      // this view is taken by cast instead of by lookup, and a non-CardView root throws
      // ClassCastException.
      CardView feelingCardViewBorder = (CardView) rootView;

      id = R.id.feelingCardViewContent;
      CardView feelingCardViewContent = ViewBindings.findChildViewById(rootView, id);
      if (feelingCardViewContent == null) {
        break missingId;
      }

      id = R.id.feelingOptionIcon;
      ImageView feelingOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (feelingOptionIcon == null) {
        break missingId;
      }

      id = R.id.feelingOptionText;
      TextView feelingOptionText = ViewBindings.findChildViewById(rootView, id);
      if (feelingOptionText == null) {
        break missingId;
      }

      return new FeelingOptionItemBinding((CardView) rootView, feelingBackgroundImage,
          feelingCardViewBorder, feelingCardViewContent, feelingOptionIcon, feelingOptionText);
    }
    // For example, if only feelingOptionText is missing, the message ends with
    // id/feelingOptionText. If an earlier view were missing too, that one would be reported
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
