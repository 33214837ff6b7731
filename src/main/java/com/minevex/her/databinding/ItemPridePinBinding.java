/*
 * Binds the item_pride_pin layout, whose root is a FrameLayout, to typed fields for a CardView,
 * the root container and an image. inflate builds the tree from the layout and passes it to bind;
 * bind looks up the two child views and throws naming the first id it cannot find.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ItemPridePinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewSelected;

  /**
   * Refers to the same view object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final FrameLayout pridePinItemContainer;

  @NonNull
  public final ImageView pridePinItemImage;

  private ItemPridePinBinding(@NonNull FrameLayout rootView, @NonNull CardView cardViewSelected,
      @NonNull FrameLayout pridePinItemContainer, @NonNull ImageView pridePinItemImage) {
    this.rootView = rootView;
    this.cardViewSelected = cardViewSelected;
    this.pridePinItemContainer = pridePinItemContainer;
    this.pridePinItemImage = pridePinItemImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPridePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPridePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked, is done by addView so
    // the returned root is the item itself, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_pride_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPridePinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardViewSelected;
      CardView cardViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSelected == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, so this view can never be the one
      // reported missing; the cast also requires rootView to be a FrameLayout.
      FrameLayout pridePinItemContainer = (FrameLayout) rootView;

      id = R.id.pridePinItemImage;
      ImageView pridePinItemImage = ViewBindings.findChildViewById(rootView, id);
      if (pridePinItemImage == null) {
        break missingId;
      }

      return new ItemPridePinBinding((FrameLayout) rootView, cardViewSelected,
          pridePinItemContainer, pridePinItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
