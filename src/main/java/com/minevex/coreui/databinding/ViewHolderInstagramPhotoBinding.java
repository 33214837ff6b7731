/*
 * Binds the view_holder_instagram_photo layout, a CardView around a single ImageView. inflate()
 * creates the card detached and adds it to a parent only when asked. bind() then casts the root to
 * CardView and looks up the image, throwing a NullPointerException with the resource name if the
 * image is absent.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class ViewHolderInstagramPhotoBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView imageViewInstagram;

  private ViewHolderInstagramPhotoBinding(CardView rootView,
      ImageView imageViewInstagram) {
    this.rootView = rootView;
    this.imageViewInstagram = imageViewInstagram;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ViewHolderInstagramPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewHolderInstagramPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The card is always inflated detached, so the inflater returns the card rather than parent;
    // attaching is done separately below, and only when requested.
    View root = inflater.inflate(R.layout.view_holder_instagram_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewHolderInstagramPhotoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewInstagram;
      ImageView imageViewInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInstagram == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ViewHolderInstagramPhotoBinding((CardView) rootView, imageViewInstagram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
