/*
 * Inflates the activity_instagram layout and keeps typed references to its progress bar and web
 * view, so callers need no repeated lookups. Both inflate overloads lead into bind, which finds
 * each child by id and builds the immutable holder. The first child that is not found ends binding
 * with an exception that names its resource.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ActivityInstagramBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar instagramAuthProgressBar;

  @NonNull
  public final WebView instagramAuthWebView;

  private ActivityInstagramBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar instagramAuthProgressBar, @NonNull WebView instagramAuthWebView) {
    this.rootView = rootView;
    this.instagramAuthProgressBar = instagramAuthProgressBar;
    this.instagramAuthWebView = instagramAuthWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's own root rather than the parent,
    // which is the view bind expects. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_instagram, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstagramBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id here, so on break the thrown message names the view that was
    // absent.
    missingId: {
      id = R.id.instagramAuthProgressBar;
      ProgressBar instagramAuthProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (instagramAuthProgressBar == null) {
        break missingId;
      }

      id = R.id.instagramAuthWebView;
      WebView instagramAuthWebView = ViewBindings.findChildViewById(rootView, id);
      if (instagramAuthWebView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ActivityInstagramBinding((FrameLayout) rootView, instagramAuthProgressBar,
          instagramAuthWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
