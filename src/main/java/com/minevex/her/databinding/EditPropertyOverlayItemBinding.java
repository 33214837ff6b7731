package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

/**
 * Binding for edit_property_overlay_item. Only bind builds it, so its three views are never null
 * once it exists.
 */
public final class EditPropertyOverlayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View overlayItemDivider;

  @NonNull
  public final TextView overlayItemText;

  @NonNull
  public final TextView overlayItemTitle;

  private EditPropertyOverlayItemBinding(@NonNull LinearLayout rootView,
      @NonNull View overlayItemDivider, @NonNull TextView overlayItemText,
      @NonNull TextView overlayItemTitle) {
    this.rootView = rootView;
    this.overlayItemDivider = overlayItemDivider;
    this.overlayItemText = overlayItemText;
    this.overlayItemTitle = overlayItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout associated with this binding.
   */
  @NonNull
  public static EditPropertyOverlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout associated with this binding.
   *
   * @param attachToParent When true, the inflated hierarchy will be attached to the provided
   * {@link ViewGroup} parent.
   */
  @NonNull
  public static EditPropertyOverlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so the same root is bound whether or not it is added. A null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.edit_property_overlay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the views in the associated layout of this binding.
   *
   * @param rootView The root view of the inflated layout.
   */
  @NonNull
  public static EditPropertyOverlayItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A null lookup jumps past the return to the throw, and id names the first view that was not
    // found.
    missingId: {
      id = R.id.overlayItemDivider;
      View overlayItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (overlayItemDivider == null) {
        break missingId;
      }

      id = R.id.overlayItemText;
      TextView overlayItemText = ViewBindings.findChildViewById(rootView, id);
      if (overlayItemText == null) {
        break missingId;
      }

      id = R.id.overlayItemTitle;
      TextView overlayItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (overlayItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new EditPropertyOverlayItemBinding((LinearLayout) rootView, overlayItemDivider,
          overlayItemText, overlayItemTitle);
    }
    // The exception names the resource, not just its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
