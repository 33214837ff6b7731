/*
 * Binds the view_holder_advanced_filter layout, which has a ConstraintLayout root with start and
 * end images and a name text. inflate creates the tree using the parent only for layout
 * parameters, attaches it if asked, and binds its root. bind finds the three views by id and casts
 * the root to ConstraintLayout.
 */
package com.minevex.coreui.databinding;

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

import com.minevex.coreui.R;

public final class ViewHolderAdvancedFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewEnd;

  @NonNull
  public final ImageView imageViewStart;

  @NonNull
  public final TextView textViewName;

  private ViewHolderAdvancedFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewEnd, @NonNull ImageView imageViewStart, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageViewEnd = imageViewEnd;
    this.imageViewStart = imageViewStart;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderAdvancedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes cannot become LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderAdvancedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_advanced_filter, parent, false);
    // parent must be non-null whenever attachToParent is true; a null parent with true throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderAdvancedFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run end image, then start image, then name, and the first one absent is the only
    // id reported.
    missingId: {
      id = R.id.imageViewEnd;
      ImageView imageViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEnd == null) {
        break missingId;
      }

      id = R.id.imageViewStart;
      ImageView imageViewStart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStart == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ViewHolderAdvancedFilterBinding((ConstraintLayout) rootView, imageViewEnd, imageViewStart, textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
