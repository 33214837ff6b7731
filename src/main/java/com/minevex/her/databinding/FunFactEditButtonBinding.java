/*
 * Binds the fun-fact edit button layout: one text view plus caret and icon images inside a
 * ConstraintLayout root. inflate creates the tree and calls bind, which resolves the three
 * children in field order and builds the binding only when all are present.
 */
package com.minevex.her.databinding;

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

import com.minevex.her.R;

public final class FunFactEditButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView funFactButton;

  @NonNull
  public final ImageView funFactCaretImage;

  @NonNull
  public final ImageView funFactIconImage;

  /**
   * Every argument has already been null-checked by bind, so the NonNull fields hold for the life
   * of the binding.
   */
  private FunFactEditButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView funFactButton, @NonNull ImageView funFactCaretImage,
      @NonNull ImageView funFactIconImage) {
    this.rootView = rootView;
    this.funFactButton = funFactButton;
    this.funFactCaretImage = funFactCaretImage;
    this.funFactIconImage = funFactIconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunFactEditButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunFactEditButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so addView below is the only place the root
    // joins parent.
    View root = inflater.inflate(R.layout.fun_fact_edit_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunFactEditButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order: button, caret, icon. If both images are missing, the error
    // names funFactCaretImage, the first one reached, and the icon is never searched.
    missingId: {
      id = R.id.funFactButton;
      TextView funFactButton = ViewBindings.findChildViewById(rootView, id);
      if (funFactButton == null) {
        break missingId;
      }

      id = R.id.funFactCaretImage;
      ImageView funFactCaretImage = ViewBindings.findChildViewById(rootView, id);
      if (funFactCaretImage == null) {
        break missingId;
      }

      id = R.id.funFactIconImage;
      ImageView funFactIconImage = ViewBindings.findChildViewById(rootView, id);
      if (funFactIconImage == null) {
        break missingId;
      }

      // The root is not looked up by ID; it is cast directly, so a layout whose root is not a
      // ConstraintLayout fails here rather than at the missing-ID throw.
      return new FunFactEditButtonBinding((ConstraintLayout) rootView, funFactButton,
          funFactCaretImage, funFactIconImage);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
