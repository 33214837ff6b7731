/*
 * Holds typed references into the feeling_selected_pill layout: a CardView root and four named
 * descendants. Besides the inflate path, FeelingBubbleBinding calls bind on one of the bubble's
 * child views. This class therefore has to accept any CardView whose subtree carries the expected
 * ids. Lookups run in a fixed order, and the first missing id is reported in a
 * NullPointerException.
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

public final class FeelingSelectedPillBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView feelingBackgroundImage;

  /**
   * Alias of the root CardView, not a separate child view.
   */
  @NonNull
  public final CardView feelingCardViewBorder;

  @NonNull
  public final CardView feelingCardViewContent;

  @NonNull
  public final ImageView feelingOptionIcon;

  @NonNull
  public final TextView feelingOptionText;

  private FeelingSelectedPillBinding(@NonNull CardView rootView,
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
  public static FeelingSelectedPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeelingSelectedPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. If attachToParent is set, the single addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.feeling_selected_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeelingSelectedPillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.feelingBackgroundImage;
      ImageView feelingBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (feelingBackgroundImage == null) {
        break missingId;
      }

      // Cast from the root because findChildViewById never returns the view it starts from. A
      // non-CardView root, such as a different view type at the bubble's feelingSelectedOption id,
      // throws ClassCastException here.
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

      // Reached only when all four lookups have returned non-null views.
      return new FeelingSelectedPillBinding((CardView) rootView, feelingBackgroundImage,
          feelingCardViewBorder, feelingCardViewContent, feelingOptionIcon, feelingOptionText);
    }
    // If feelingBackgroundImage is absent, the very first lookup breaks out and id still names it,
    // so the message ends with id/feelingBackgroundImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
