/*
 * Binds the her_connected_account_toggle_view layout. inflate places the layout's views directly
 * into a caller's parent, and that parent then serves as the binding's root. bind requires five
 * children (a check-mark image, a ConstraintLayout container, a material switch, an overlay and a
 * top divider) and throws naming the first one it cannot find.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.minevex.coreui.R;

public final class HerConnectedAccountToggleViewBinding implements ViewBinding {
  /**
   * Set to whatever view bind received; after inflate it is the parent that was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageCheckMark;

  @NonNull
  public final ConstraintLayout pillSelectorContainerLayout;

  @NonNull
  public final SwitchMaterial switchConnectedAccount;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final View viewTopDivider;

  private HerConnectedAccountToggleViewBinding(@NonNull View rootView,
      @NonNull ImageView imageCheckMark, @NonNull ConstraintLayout pillSelectorContainerLayout,
      @NonNull SwitchMaterial switchConnectedAccount, @NonNull View viewOverlay,
      @NonNull View viewTopDivider) {
    this.rootView = rootView;
    this.imageCheckMark = imageCheckMark;
    this.pillSelectorContainerLayout = pillSelectorContainerLayout;
    this.switchConnectedAccount = switchConnectedAccount;
    this.viewOverlay = viewOverlay;
    this.viewTopDivider = viewTopDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HerConnectedAccountToggleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This guard is needed because @NonNull alone does not stop a null at run time; it fails
    // before the layout is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views are located by searching parent
    // rather than a returned root.
    inflater.inflate(R.layout.her_connected_account_toggle_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HerConnectedAccountToggleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageCheckMark;
      ImageView imageCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckMark == null) {
        break missingId;
      }

      id = R.id.pillSelectorContainerLayout;
      ConstraintLayout pillSelectorContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillSelectorContainerLayout == null) {
        break missingId;
      }

      id = R.id.switchConnectedAccount;
      SwitchMaterial switchConnectedAccount = ViewBindings.findChildViewById(rootView, id);
      if (switchConnectedAccount == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      // viewOverlay and viewTopDivider are typed as plain View, so any view class carrying these
      // IDs passes. The typed lookups above throw ClassCastException at assignment if a found view
      // has another class.
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      id = R.id.viewTopDivider;
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      return new HerConnectedAccountToggleViewBinding(rootView, imageCheckMark,
          pillSelectorContainerLayout, switchConnectedAccount, viewOverlay, viewTopDivider);
    }
    // id holds the ID set just before the failed lookup, and it is converted here to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
