/*
 * Holds the fun_fact_button layout's CardView root together with a TextView and a LinearLayout
 * found beneath it. inflate creates the root unattached, adds it to a parent only when asked, and
 * then binds it. bind throws a NullPointerException naming the first missing child id, and
 * funFactCardView is the root itself.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class FunFactButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView funFactButton;

  /**
   * Another reference to rootView, assigned by cast in bind.
   */
  @NonNull
  public final CardView funFactCardView;

  @NonNull
  public final LinearLayout funFactLinearLayoutBackground;

  private FunFactButtonBinding(@NonNull CardView rootView, @NonNull TextView funFactButton,
      @NonNull CardView funFactCardView,
      @NonNull LinearLayout funFactLinearLayoutBackground) {
    this.rootView = rootView;
    this.funFactButton = funFactButton;
    this.funFactCardView = funFactCardView;
    this.funFactLinearLayoutBackground = funFactLinearLayoutBackground;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FunFactButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunFactButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params. The addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.fun_fact_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunFactButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.funFactButton;
      TextView funFactButton = ViewBindings.findChildViewById(rootView, id);
      if (funFactButton == null) {
        break missingId;
      }

      // The root itself fills funFactCardView, since findChildViewById never matches the view it
      // starts from. A root that is not a CardView throws ClassCastException.
      CardView funFactCardView = (CardView) rootView;

      id = R.id.funFactLinearLayoutBackground;
      LinearLayout funFactLinearLayoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (funFactLinearLayoutBackground == null) {
        break missingId;
      }

      return new FunFactButtonBinding((CardView) rootView, funFactButton, funFactCardView,
          funFactLinearLayoutBackground);
    }
    // If only funFactLinearLayoutBackground is missing, id was reassigned to it after
    // funFactButton succeeded. The message then ends with id/funFactLinearLayoutBackground.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
