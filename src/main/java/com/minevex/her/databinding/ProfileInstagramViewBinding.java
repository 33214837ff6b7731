/*
 * Binds a layout whose views are placed straight into an existing parent rather than under a root
 * of their own, and exposes the linked and unlinked Instagram views. The only inflate overload
 * requires a parent, inflates into it and binds the parent itself, so getRoot() returns that
 * parent. bind looks up both views by ID and throws naming the first absent one.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.views.InstagramLinkedView;
import com.minevex.coreui.views.InstagramUnlinkedView;
import com.minevex.her.R;

public final class ProfileInstagramViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InstagramLinkedView viewInstagramLinked;

  @NonNull
  public final InstagramUnlinkedView viewInstagramUnlinked;

  private ProfileInstagramViewBinding(@NonNull View rootView,
      @NonNull InstagramLinkedView viewInstagramLinked,
      @NonNull InstagramUnlinkedView viewInstagramUnlinked) {
    this.rootView = rootView;
    this.viewInstagramLinked = viewInstagramLinked;
    this.viewInstagramUnlinked = viewInstagramUnlinked;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInstagramViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime as well, because @NonNull is only an annotation and a null parent would
    // leave nowhere to place the views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the layout's views to parent.
    inflater.inflate(R.layout.profile_instagram_view, parent);
    // Binds parent rather than the inflate result, so the lookups search all of parent's children,
    // including any it held before.
    return bind(parent);
  }

  @NonNull
  public static ProfileInstagramViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the first missing view.
    int id;
    missingId: {
      id = R.id.viewInstagramLinked;
      InstagramLinkedView viewInstagramLinked = ViewBindings.findChildViewById(rootView, id);
      if (viewInstagramLinked == null) {
        break missingId;
      }

      id = R.id.viewInstagramUnlinked;
      InstagramUnlinkedView viewInstagramUnlinked = ViewBindings.findChildViewById(rootView, id);
      if (viewInstagramUnlinked == null) {
        break missingId;
      }

      // rootView is stored uncast, since any View may be the container.
      return new ProfileInstagramViewBinding(rootView, viewInstagramLinked, viewInstagramUnlinked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
