/*
 * Binds the item_read_pride_pin layout, rooted at a FrameLayout, to typed fields for that root and
 * one image. inflate builds the tree and passes it to bind; bind needs only the image lookup to
 * succeed and throws naming its id otherwise.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ItemReadPridePinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root itself, so it equals what getRoot returns.
   */
  @NonNull
  public final FrameLayout pridePinItemContainer;

  @NonNull
  public final ImageView pridePinItemImage;

  private ItemReadPridePinBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout pridePinItemContainer, @NonNull ImageView pridePinItemImage) {
    this.rootView = rootView;
    this.pridePinItemContainer = pridePinItemContainer;
    this.pridePinItemImage = pridePinItemImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadPridePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadPridePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below so the returned root is the item; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_read_pride_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadPridePinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast instead of looked up, so only pridePinItemImage can cause the missing-view error; a
      // root that is not a FrameLayout throws ClassCastException here.
      FrameLayout pridePinItemContainer = (FrameLayout) rootView;

      id = R.id.pridePinItemImage;
      ImageView pridePinItemImage = ViewBindings.findChildViewById(rootView, id);
      if (pridePinItemImage == null) {
        break missingId;
      }

      return new ItemReadPridePinBinding((FrameLayout) rootView, pridePinItemContainer,
          pridePinItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
