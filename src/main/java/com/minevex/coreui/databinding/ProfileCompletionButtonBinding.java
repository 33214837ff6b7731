/*
 * Binds four views that the layout adds straight into a caller-supplied parent rather than under a
 * root of its own. inflate needs a parent, inflates R.layout.profile_completion_button into it,
 * and then binds the parent itself, so getRoot returns the caller's ViewGroup. bind finds a
 * TextView, two ImageViews and a ProgressBar by ID under that parent and builds the binding only
 * when all four exist.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class ProfileCompletionButtonBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent was passed in, not a view this layout
   * creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView borderButton;

  @NonNull
  public final ImageView borderButtonBackground;

  @NonNull
  public final ImageView borderButtonGradient;

  @NonNull
  public final ProgressBar borderButtonGrayProgressBar;

  private ProfileCompletionButtonBinding(@NonNull View rootView, @NonNull TextView borderButton,
      @NonNull ImageView borderButtonBackground, @NonNull ImageView borderButtonGradient,
      @NonNull ProgressBar borderButtonGrayProgressBar) {
    this.rootView = rootView;
    this.borderButton = borderButton;
    this.borderButtonBackground = borderButtonBackground;
    this.borderButtonGradient = borderButtonGradient;
    this.borderButtonGrayProgressBar = borderButtonGrayProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCompletionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a missing parent fail here with a NullPointerException naming the
    // argument, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so parent, not an inflated
    // view, is handed to bind.
    inflater.inflate(R.layout.profile_completion_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileCompletionButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // For example, if borderButtonGradient is missing, the block exits with id =
    // R.id.borderButtonGradient and the progress bar is never looked up.
    missingId: {
      id = R.id.borderButton;
      TextView borderButton = ViewBindings.findChildViewById(rootView, id);
      if (borderButton == null) {
        break missingId;
      }

      id = R.id.borderButtonBackground;
      ImageView borderButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (borderButtonBackground == null) {
        break missingId;
      }

      id = R.id.borderButtonGradient;
      ImageView borderButtonGradient = ViewBindings.findChildViewById(rootView, id);
      if (borderButtonGradient == null) {
        break missingId;
      }

      id = R.id.borderButtonGrayProgressBar;
      ProgressBar borderButtonGrayProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (borderButtonGrayProgressBar == null) {
        break missingId;
      }

      return new ProfileCompletionButtonBinding(rootView, borderButton, borderButtonBackground,
          borderButtonGradient, borderButtonGrayProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
