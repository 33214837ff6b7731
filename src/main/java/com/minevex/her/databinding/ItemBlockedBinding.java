/*
 * Binds a blocked-user list row: an unblock text button, a profile image and a name under a
 * RelativeLayout root. inflate creates the row and calls bind, which requires all three children
 * by ID before building the binding.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ItemBlockedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnUnblock;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView profileName;

  /**
   * Takes references already checked by bind; nothing else creates instances.
   */
  private ItemBlockedBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnUnblock,
      @NonNull ImageView profileImage, @NonNull TextView profileName) {
    this.rootView = rootView;
    this.btnUnblock = btnUnblock;
    this.profileImage = profileImage;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    // The row comes back with no parent and no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, so parent may be null only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.item_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The resource IDs use underscores (btn_unblock), while the fields use camel case. The failure
    // message shows the resource entry name, not the field name.
    missingId: {
      id = R.id.btn_unblock;
      TextView btnUnblock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnblock == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a RelativeLayout.
      return new ItemBlockedBinding((RelativeLayout) rootView, btnUnblock, profileImage,
          profileName);
    }
    // For a missing unblock button, id is R.id.btn_unblock, and getResourceName reports it as that
    // layout ID's entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
