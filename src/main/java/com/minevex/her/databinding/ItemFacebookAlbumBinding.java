/*
 * Binds item_facebook_album, a LinearLayout root holding an AspectRatioImageView for the album
 * picture, a ProgressBar for its loading state and a TextView for the name. inflate passes the
 * tree to bind, which finds all three in order and only then constructs the holder. A missing view
 * raises an exception with that view's resource name.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.imageview.AspectRatioImageView;
import com.minevex.her.R;

public final class ItemFacebookAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectRatioImageView albumImage;

  @NonNull
  public final ProgressBar albumImageLoading;

  @NonNull
  public final TextView albumName;

  private ItemFacebookAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView albumImage, @NonNull ProgressBar albumImageLoading,
      @NonNull TextView albumName) {
    this.rootView = rootView;
    this.albumImage = albumImage;
    this.albumImageLoading = albumImageLoading;
    this.albumName = albumName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacebookAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacebookAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent's layout params without
    // attaching it. The explicit addView below then attaches it on request, and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_facebook_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacebookAlbumBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Order is image, loading indicator, then name. For example, with album_image_loading absent,
    // id equals R.id.album_image_loading at the break, and album_name is not searched.
    missingId: {
      id = R.id.album_image;
      AspectRatioImageView albumImage = ViewBindings.findChildViewById(rootView, id);
      if (albumImage == null) {
        break missingId;
      }

      id = R.id.album_image_loading;
      ProgressBar albumImageLoading = ViewBindings.findChildViewById(rootView, id);
      if (albumImageLoading == null) {
        break missingId;
      }

      id = R.id.album_name;
      TextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      return new ItemFacebookAlbumBinding((LinearLayout) rootView, albumImage, albumImageLoading,
          albumName);
    }
    // Resources.getResourceName throws Resources.NotFoundException if the id is unknown to these
    // resources, which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
