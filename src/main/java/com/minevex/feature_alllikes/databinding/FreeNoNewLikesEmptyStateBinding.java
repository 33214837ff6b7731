/*
 * Binds a layout whose only exposed view is its CardView root, so bind needs no child lookups.
 */
package com.minevex.feature_alllikes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.minevex.feature_alllikes.R;

public final class FreeNoNewLikesEmptyStateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private FreeNoNewLikesEmptyStateBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeNoNewLikesEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeNoNewLikesEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Non-attaching inflation keeps the returned view the CardView root rather than the parent.
    View root = inflater.inflate(R.layout.free_no_new_likes_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeNoNewLikesEmptyStateBinding bind(@NonNull View rootView) {
    // Needed because no lookup would touch a null root. A cast of null succeeds in Java, so
    // without this check a null root would be stored without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException unless the root is a CardView.
    return new FreeNoNewLikesEmptyStateBinding((CardView) rootView);
  }
}
