/*
 * Binds the five text views of the premium_item_button layout, which is inflated directly into a
 * required parent. inflate checks that the parent is not null, inflates the layout into it, and
 * binds the parent, so getRoot returns the caller's view group and not a view made by this layout.
 * bind finds each text view by id in field order and throws a NullPointerException naming the
 * first one it does not find.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class PremiumItemButtonBinding implements ViewBinding {
  /**
   * Plain View because the root is whatever bind receives: the parent after inflate, or any view
   * passed to bind directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView premiumButtonBottomText;

  @NonNull
  public final TextView premiumButtonBubble;

  @NonNull
  public final TextView premiumButtonMainNumber;

  @NonNull
  public final TextView premiumButtonMonthlyPrice;

  @NonNull
  public final TextView premiumButtonSubtitle;

  /**
   * Instances come only from bind, once all five lookups have succeeded.
   */
  private PremiumItemButtonBinding(@NonNull View rootView,
      @NonNull TextView premiumButtonBottomText, @NonNull TextView premiumButtonBubble,
      @NonNull TextView premiumButtonMainNumber, @NonNull TextView premiumButtonMonthlyPrice,
      @NonNull TextView premiumButtonSubtitle) {
    this.rootView = rootView;
    this.premiumButtonBottomText = premiumButtonBottomText;
    this.premiumButtonBubble = premiumButtonBubble;
    this.premiumButtonMainNumber = premiumButtonMainNumber;
    this.premiumButtonMonthlyPrice = premiumButtonMonthlyPrice;
    this.premiumButtonSubtitle = premiumButtonSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, since the NonNull annotation does not stop
    // a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater attaches the layout's content to parent because a non-null root is given
    // without an attach flag.
    inflater.inflate(R.layout.premium_item_button, parent);
    // Binding the parent means the five ids are searched among all its descendants, including
    // views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static PremiumItemButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set for the error below.
    int id;
    missingId: {
      id = R.id.premiumButtonBottomText;
      // Each lookup sets id first, so whichever lookup fails leaves its own id for the error
      // message.
      TextView premiumButtonBottomText = ViewBindings.findChildViewById(rootView, id);
      if (premiumButtonBottomText == null) {
        break missingId;
      }

      id = R.id.premiumButtonBubble;
      TextView premiumButtonBubble = ViewBindings.findChildViewById(rootView, id);
      if (premiumButtonBubble == null) {
        break missingId;
      }

      id = R.id.premiumButtonMainNumber;
      TextView premiumButtonMainNumber = ViewBindings.findChildViewById(rootView, id);
      if (premiumButtonMainNumber == null) {
        break missingId;
      }

      id = R.id.premiumButtonMonthlyPrice;
      TextView premiumButtonMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (premiumButtonMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.premiumButtonSubtitle;
      TextView premiumButtonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumButtonSubtitle == null) {
        break missingId;
      }

      // The root is passed through without a cast, so unlike the other bindings a wrong root class
      // cannot throw here.
      return new PremiumItemButtonBinding(rootView, premiumButtonBottomText, premiumButtonBubble,
          premiumButtonMainNumber, premiumButtonMonthlyPrice, premiumButtonSubtitle);
    }
    // For example, when premiumButtonBubble is absent the message ends in id/premiumButtonBubble,
    // and the later subtitle and price ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
