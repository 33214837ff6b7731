/*
 * Binds the her_login_button layout by inflating it into a caller's parent and searching that
 * parent for a ConstraintLayout container, a Guideline, an icon and a label. The parent is kept as
 * the root, and bind throws naming the first of the four views it cannot find.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class HerLoginButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A Guideline is a View in ConstraintLayout, so it must be present with its ID just like the
   * visible views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageViewLoginIcon;

  @NonNull
  public final TextView loginPhoneLabel;

  private HerLoginButtonBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
      @NonNull Guideline guideline, @NonNull ImageView imageViewLoginIcon,
      @NonNull TextView loginPhoneLabel) {
    this.rootView = rootView;
    this.container = container;
    this.guideline = guideline;
    this.imageViewLoginIcon = imageViewLoginIcon;
    this.loginPhoneLabel = loginPhoneLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HerLoginButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is turned into an explicit
    // NullPointerException here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.her_login_button, parent);
    // parent is bound rather than a new view, because the two-argument inflate added the layout's
    // views to it.
    return bind(parent);
  }

  @NonNull
  public static HerLoginButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order with id set first, so after a break id is the first missing
    // view's ID; if only guideline is absent, the message names the resource for R.id.guideline.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageViewLoginIcon;
      ImageView imageViewLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLoginIcon == null) {
        break missingId;
      }

      id = R.id.loginPhoneLabel;
      TextView loginPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneLabel == null) {
        break missingId;
      }

      return new HerLoginButtonBinding(rootView, container, guideline, imageViewLoginIcon,
          loginPhoneLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
