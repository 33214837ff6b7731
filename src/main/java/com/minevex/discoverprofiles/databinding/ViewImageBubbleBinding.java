/*
 * Holds typed references to the seven views of the image bubble layout so callers don't have to
 * look them up by id. inflate adds the layout to the given parent and then binds against that same
 * parent, so the binding's root is the parent, not a newly created view. bind looks up the seven
 * views by id in a fixed order and stops at the first one it can't find, throwing an exception
 * that names that id. A binding comes only from bind or inflate, and every field is set once and
 * never changes.
 */
package com.minevex.discoverprofiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.discoverprofiles.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ViewImageBubbleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final TextView badgeTextView;

  @NonNull
  public final ShimmerLayout bubbleShimmerLayout;

  @NonNull
  public final ConstraintLayout bubbleStrokeLayout;

  @NonNull
  public final TextView bubbleTitleTextView;

  @NonNull
  public final ImageView imageViewContent;

  @NonNull
  public final ImageView imageViewSelected;

  /**
   * Private, so every instance comes through bind, which has already checked that each view is
   * non-null.
   */
  private ViewImageBubbleBinding(@NonNull View rootView, @NonNull LinearLayout badgeLayout,
      @NonNull TextView badgeTextView, @NonNull ShimmerLayout bubbleShimmerLayout,
      @NonNull ConstraintLayout bubbleStrokeLayout, @NonNull TextView bubbleTitleTextView,
      @NonNull ImageView imageViewContent, @NonNull ImageView imageViewSelected) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.badgeTextView = badgeTextView;
    this.bubbleShimmerLayout = bubbleShimmerLayout;
    this.bubbleStrokeLayout = bubbleStrokeLayout;
    this.bubbleTitleTextView = bubbleTitleTextView;
    this.imageViewContent = imageViewContent;
    this.imageViewSelected = imageViewSelected;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation isn't checked at runtime, so a null parent fails here with a named
    // exception; otherwise the layout would be inflated with nothing to attach to and bind would
    // fail on null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root attaches the inflated views to parent, so the views are looked up
    // inside parent itself rather than in the value inflate returns.
    inflater.inflate(R.layout.view_image_bubble, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewImageBubbleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A break leaves this labeled block with id still set to the lookup that failed. The
    // constructor is reached only when all seven lookups succeed; for example, if imageViewContent
    // is missing, id holds R.id.imageViewContent and imageViewSelected is never searched for.
    missingId: {
      id = R.id.badgeLayout;
      LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.badgeTextView;
      TextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      id = R.id.bubbleShimmerLayout;
      ShimmerLayout bubbleShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleShimmerLayout == null) {
        break missingId;
      }

      id = R.id.bubbleStrokeLayout;
      ConstraintLayout bubbleStrokeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleStrokeLayout == null) {
        break missingId;
      }

      id = R.id.bubbleTitleTextView;
      TextView bubbleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTitleTextView == null) {
        break missingId;
      }

      id = R.id.imageViewContent;
      ImageView imageViewContent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContent == null) {
        break missingId;
      }

      id = R.id.imageViewSelected;
      ImageView imageViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelected == null) {
        break missingId;
      }

      return new ViewImageBubbleBinding(rootView, badgeLayout, badgeTextView, bubbleShimmerLayout,
          bubbleStrokeLayout, bubbleTitleTextView, imageViewContent, imageViewSelected);
    }
    // Turns the numeric id into its resource name so that the message can be read; this runs only
    // after a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
