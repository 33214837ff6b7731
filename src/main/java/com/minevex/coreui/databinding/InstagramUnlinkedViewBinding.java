/*
 * Binds the empty-state image, title and body text of the instagram_unlinked_view layout to typed
 * fields. inflate() requires a parent, inflates the layout into it and binds the parent itself as
 * the root. bind() looks up the three IDs in turn and throws a NullPointerException naming the
 * first one that is missing. Because the root is the caller's parent, getRoot() returns a view
 * this binding did not create.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class InstagramUnlinkedViewBinding implements ViewBinding {
  private final View rootView;

  public final ImageView imageViewInstagramEmptyState;

  public final TextView textViewInstagramUnlinkedBody;

  public final TextView textViewInstagramUnlinkedTitle;

  private InstagramUnlinkedViewBinding(View rootView,
      ImageView imageViewInstagramEmptyState,
      TextView textViewInstagramUnlinkedBody,
      TextView textViewInstagramUnlinkedTitle) {
    this.rootView = rootView;
    this.imageViewInstagramEmptyState = imageViewInstagramEmptyState;
    this.textViewInstagramUnlinkedBody = textViewInstagramUnlinkedBody;
    this.textViewInstagramUnlinkedTitle = textViewInstagramUnlinkedTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InstagramUnlinkedViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected because the two-argument inflate would then attach nothing and
    // bind would have no view to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.instagram_unlinked_view, parent);
    // Returns a binding rooted at parent; lookups search every child of parent, including any it
    // held before.
    return bind(parent);
  }

  public static InstagramUnlinkedViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewInstagramEmptyState;
      ImageView imageViewInstagramEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInstagramEmptyState == null) {
        break missingId;
      }

      id = R.id.textViewInstagramUnlinkedBody;
      TextView textViewInstagramUnlinkedBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstagramUnlinkedBody == null) {
        break missingId;
      }

      id = R.id.textViewInstagramUnlinkedTitle;
      TextView textViewInstagramUnlinkedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstagramUnlinkedTitle == null) {
        break missingId;
      }

      return new InstagramUnlinkedViewBinding(rootView, imageViewInstagramEmptyState,
          textViewInstagramUnlinkedBody, textViewInstagramUnlinkedTitle);
    }
    // Reached only through a break; id names the lookup that returned null, for example
    // R.id.textViewInstagramUnlinkedBody when the body text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
