/*
 * Binds the view_holder_inner_self_elements layout, a ConstraintLayout root holding a divider,
 * primary and secondary ImageViews, and primary and secondary TextViews. inflate builds the tree
 * and delegates to bind. bind looks up the five children by id in a fixed order; it returns a
 * holder only when all are found and otherwise throws NullPointerException naming the first id
 * that failed.
 */
package com.minevex.feature_memberhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.feature_memberhub.R;

public final class ViewHolderInnerSelfElementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class in the layout satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageViewPrimary;

  @NonNull
  public final ImageView imageViewSecondary;

  @NonNull
  public final TextView textViewPrimary;

  @NonNull
  public final TextView textViewSecondary;

  /**
   * Private, so every instance passes through bind's lookups.
   */
  private ViewHolderInnerSelfElementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView imageViewPrimary,
      @NonNull ImageView imageViewSecondary, @NonNull TextView textViewPrimary,
      @NonNull TextView textViewSecondary) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageViewPrimary = imageViewPrimary;
    this.imageViewSecondary = imageViewSecondary;
    this.textViewPrimary = textViewPrimary;
    this.textViewSecondary = textViewSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderInnerSelfElementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderInnerSelfElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. addView attaches the root afterwards when asked,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_holder_inner_self_elements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderInnerSelfElementsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error. The divider is checked first; if, for example, both image
      // views exist but textViewPrimary does not, id ends as R.id.textViewPrimary and
      // textViewSecondary is never searched.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageViewPrimary;
      ImageView imageViewPrimary = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPrimary == null) {
        break missingId;
      }

      id = R.id.imageViewSecondary;
      ImageView imageViewSecondary = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecondary == null) {
        break missingId;
      }

      id = R.id.textViewPrimary;
      TextView textViewPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrimary == null) {
        break missingId;
      }

      id = R.id.textViewSecondary;
      TextView textViewSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondary == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ViewHolderInnerSelfElementsBinding((ConstraintLayout) rootView, divider,
          imageViewPrimary, imageViewSecondary, textViewPrimary, textViewSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
