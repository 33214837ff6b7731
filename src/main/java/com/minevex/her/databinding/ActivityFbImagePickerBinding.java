/*
 * Binds the activity_fb_image_picker layout to typed fields: the album list wrapper, the loading
 * and error wrappers, the image list, the reload button and the toolbar. inflate builds the tree
 * and passes it to bind. bind checks each required ID under the root and either builds the
 * instance or throws, naming the first missing ID.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ActivityFbImagePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout albumListWrapper;

  @NonNull
  public final FrameLayout albumsLoadingWrapper;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final FrameLayout loadAlbumsErrorWrapper;

  @NonNull
  public final Button reloadFacebookAlbumsButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Fields are assigned once here. Three parameters share the FrameLayout type, so their order
   * must match the call in bind.
   */
  private ActivityFbImagePickerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout albumListWrapper, @NonNull FrameLayout albumsLoadingWrapper,
      @NonNull RecyclerView imageList, @NonNull FrameLayout loadAlbumsErrorWrapper,
      @NonNull Button reloadFacebookAlbumsButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.albumListWrapper = albumListWrapper;
    this.albumsLoadingWrapper = albumsLoadingWrapper;
    this.imageList = imageList;
    this.loadAlbumsErrorWrapper = loadAlbumsErrorWrapper;
    this.reloadFacebookAlbumsButton = reloadFacebookAlbumsButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFbImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent fails at addView; with it false, parent only supplies
   * layout params for the root.
   */
  @NonNull
  public static ActivityFbImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fb_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFbImagePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups search only below rootView and run in field order; the first missing ID is the one
    // reported.
    missingId: {
      id = R.id.albumListWrapper;
      FrameLayout albumListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (albumListWrapper == null) {
        break missingId;
      }

      id = R.id.albumsLoadingWrapper;
      FrameLayout albumsLoadingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (albumsLoadingWrapper == null) {
        break missingId;
      }

      // The layout uses the underscored ID image_list, while the field takes the camel-case name
      // imageList.
      id = R.id.image_list;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.loadAlbumsErrorWrapper;
      FrameLayout loadAlbumsErrorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loadAlbumsErrorWrapper == null) {
        break missingId;
      }

      id = R.id.reloadFacebookAlbumsButton;
      Button reloadFacebookAlbumsButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadFacebookAlbumsButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // children were found.
      return new ActivityFbImagePickerBinding((LinearLayout) rootView, albumListWrapper,
          albumsLoadingWrapper, imageList, loadAlbumsErrorWrapper, reloadFacebookAlbumsButton,
          toolbar);
    }
    // The message carries the full resource name of the ID the block stopped on, for example the
    // toolbar ID when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
