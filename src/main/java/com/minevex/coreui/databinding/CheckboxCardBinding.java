/*
 * Binds the checkbox_card layout, whose root is a CardView containing a checkbox and an inner
 * CardView. inflate builds the view and optionally attaches it, and bind looks up the two
 * children. The root itself is also exposed as outerCardView.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class CheckboxCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CardView innerCardView;

  @NonNull
  public final CardView outerCardView;

  private CheckboxCardBinding(@NonNull CardView rootView, @NonNull CheckBox checkbox,
      @NonNull CardView innerCardView, @NonNull CardView outerCardView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.innerCardView = innerCardView;
    this.outerCardView = outerCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkbox_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so the error below can name the missing view.
    int id;
    // Only checkbox and innerCardView can be reported missing; a root of the wrong type fails with
    // ClassCastException rather than with the error below.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.innerCardView;
      CardView innerCardView = ViewBindings.findChildViewById(rootView, id);
      if (innerCardView == null) {
        break missingId;
      }

      // outerCardView and rootView refer to the same CardView; the root cannot be found with
      // findChildViewById, which searches only inside rootView, so it is cast instead and no ID
      // check applies to it.
      CardView outerCardView = (CardView) rootView;

      return new CheckboxCardBinding((CardView) rootView, checkbox, innerCardView, outerCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
