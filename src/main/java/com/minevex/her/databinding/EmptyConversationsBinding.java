/*
 * Binds a layout whose only bound view is its LinearLayout root; inflate builds it and bind checks
 * for null and casts.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevex.her.R;

public final class EmptyConversationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyConversations;

  private EmptyConversationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyConversations) {
    this.rootView = rootView;
    this.emptyConversations = emptyConversations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyConversationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns this layout's root and not the parent;
    // attaching is done on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_conversations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyConversationsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // emptyConversations and the root are the same object; a root of another type throws
    // ClassCastException.
    LinearLayout emptyConversations = (LinearLayout) rootView;

    return new EmptyConversationsBinding((LinearLayout) rootView, emptyConversations);
  }
}
