/*
 * Binds the member_hub_cta_card layout in a different way from a standalone tree. Its content is
 * inflated directly into a container supplied by the caller, and that container becomes the
 * binding's root. bind then finds two images and three text views beneath it. Because the root is
 * typed as View, no cast is needed, and any view that holds these IDs can be bound.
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

public final class MemberHubCtaCardBinding implements ViewBinding {
  private final View rootView;

  public final ImageView imageViewBackground;

  public final ImageView imageViewGradient;

  public final TextView textViewBody;

  public final TextView textViewTitle;

  public final TextView textViewUpgrade;

  private MemberHubCtaCardBinding(View rootView, ImageView imageViewBackground,
      ImageView imageViewGradient, TextView textViewBody, TextView textViewTitle,
      TextView textViewUpgrade) {
    this.rootView = rootView;
    this.imageViewBackground = imageViewBackground;
    this.imageViewGradient = imageViewGradient;
    this.textViewBody = textViewBody;
    this.textViewTitle = textViewTitle;
    this.textViewUpgrade = textViewUpgrade;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload because the content must land in an existing parent. A
   * null parent is rejected up front with a NullPointerException named "parent", before anything
   * is inflated.
   */
  public static MemberHubCtaCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so bind receives parent rather than
    // the inflated view, and getRoot returns the caller's container.
    inflater.inflate(R.layout.member_hub_cta_card, parent);
    return bind(parent);
  }

  public static MemberHubCtaCardBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = R.id.imageViewBackground;
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }
      id = R.id.imageViewGradient;
      ImageView imageViewGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGradient == null) {
        break missingId;
      }
      id = R.id.textViewBody;
      TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }
      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }
      id = R.id.textViewUpgrade;
      TextView textViewUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpgrade == null) {
        break missingId;
      }
      // rootView is stored as given, with no cast, so its concrete type is never checked.
      return new MemberHubCtaCardBinding(rootView, imageViewBackground, imageViewGradient, textViewBody, textViewTitle, textViewUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
