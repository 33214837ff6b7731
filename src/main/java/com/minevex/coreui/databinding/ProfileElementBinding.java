/*
 * Binds a divider View, an ImageView and a TextView that R.layout.profile_element adds directly
 * into a parent the caller must supply. inflate inflates the layout into that parent and binds the
 * parent, so getRoot returns the caller's ViewGroup and the three fields point to views inside it.
 * bind can also be called on an existing parent that already holds these IDs.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class ProfileElementBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textContent;

  private ProfileElementBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull ImageView icon, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileElementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the new views to it, which is why the
    // parent is what gets bound.
    inflater.inflate(R.layout.profile_element, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileElementBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If icon is not found, for example, id is left as R.id.icon and the block exits before
    // textContent is checked.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      return new ProfileElementBinding(rootView, divider, icon, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
