/*
 * Binds the single child view of the progress_completion_bar layout. inflate rejects a null parent
 * up front, attaches the layout's views to the given parent and binds that parent as the root.
 * bind fails with an exception naming the ID if the child is absent.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ProgressCompletionBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View progressCompletionBarOffset;

  private ProgressCompletionBarBinding(@NonNull View rootView,
      @NonNull View progressCompletionBarOffset) {
    this.rootView = rootView;
    this.progressCompletionBarOffset = progressCompletionBarOffset;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressCompletionBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views go into parent, so parent is the root handed to bind.
    inflater.inflate(R.layout.progress_completion_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressCompletionBarBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block, and the null check throws directly.
    View progressCompletionBarOffset = ViewBindings.findChildViewById(rootView, R.id.progressCompletionBarOffset);
    if (progressCompletionBarOffset == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.progressCompletionBarOffset)));
    }

    return new ProgressCompletionBarBinding(rootView, progressCompletionBarOffset);
  }
}
