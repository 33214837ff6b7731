/*
 * Binds the view_holder_self_elements layout, a ConstraintLayout with a RecyclerView and a title
 * TextView, so callers can reach both without their own lookups. inflate creates the tree and
 * calls bind, and bind returns a binding only after finding both children by ID.
 */
package com.minevex.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.feature_profile.R;

public final class ViewHolderSelfElementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Non-null on every instance, because bind constructs the binding only after this lookup
   * succeeds.
   */
  @NonNull
  public final TextView textViewTitle;

  private ViewHolderSelfElementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSelfElementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSelfElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent, since attach is false. Attaching is done on the
    // next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_self_elements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSelfElementsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ViewHolderSelfElementsBinding((ConstraintLayout) rootView, recyclerView,
          textViewTitle);
    }
    // Reached when either lookup fails. id then holds recyclerView or textViewTitle, whichever was
    // tried last, and getResourceName converts it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
