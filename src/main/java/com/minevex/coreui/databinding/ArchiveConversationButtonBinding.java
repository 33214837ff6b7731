/*
 * Binds the archive_conversation_button layout, which inflate() places directly into a parent the
 * caller supplies, so that parent becomes the binding's root. bind() then finds two TextViews and
 * one ImageView under that root. It fails on the first one that is missing.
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

public final class ArchiveConversationButtonBinding implements ViewBinding {
  /**
   * Whatever view bind() received; after inflate() that is the parent.
   */
  private final View rootView;

  public final TextView archiveDescriptionTextView;

  public final ImageView archiveImageView;

  public final TextView archiveTitleTextView;

  private ArchiveConversationButtonBinding(View rootView,
      TextView archiveDescriptionTextView, ImageView archiveImageView,
      TextView archiveTitleTextView) {
    this.rootView = rootView;
    this.archiveDescriptionTextView = archiveDescriptionTextView;
    this.archiveImageView = archiveImageView;
    this.archiveTitleTextView = archiveTitleTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ArchiveConversationButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The layout's views are added directly to parent, so they have nowhere to go without one;
    // this check fails early and names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.archive_conversation_button, parent);
    return bind(parent);
  }

  public static ArchiveConversationButtonBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.archiveDescriptionTextView;
      TextView archiveDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (archiveDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.archiveImageView;
      ImageView archiveImageView = ViewBindings.findChildViewById(rootView, id);
      if (archiveImageView == null) {
        break missingId;
      }

      id = R.id.archiveTitleTextView;
      TextView archiveTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (archiveTitleTextView == null) {
        break missingId;
      }

      return new ArchiveConversationButtonBinding(rootView, archiveDescriptionTextView,
          archiveImageView, archiveTitleTextView);
    }
    // Reached only through a break, with id still holding the last ID tried: if archiveImageView
    // is absent, the message names archiveImageView and archiveTitleTextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
