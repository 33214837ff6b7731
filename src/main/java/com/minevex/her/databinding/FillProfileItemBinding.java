/*
 * Holds typed references to the four child views of the fill_profile_item layout, whose root is an
 * AspectRatioLinearLayout. An instance comes from one of two paths. inflate inflates the layout,
 * optionally adds it to a parent, and then passes the root to bind. Alternatively, bind can be
 * called directly on a root that already exists. bind finds each child by id and is the only
 * caller of the private constructor, so a returned instance never holds a null view.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.imageview.AspectRatioImageView;
import com.minevex.her.R;
import com.minevex.her.util.ui.AspectRatioFrameLayout;
import com.minevex.her.util.ui.AspectRatioLinearLayout;

public final class FillProfileItemBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as the layout's root class instead of
   * plain View.
   */
  @NonNull
  private final AspectRatioLinearLayout rootView;

  @NonNull
  public final AspectRatioFrameLayout profileItemButton;

  @NonNull
  public final TextView profileItemButtonHint;

  @NonNull
  public final FrameLayout profileItemDeleteButton;

  @NonNull
  public final AspectRatioImageView profileItemImageView;

  /**
   * Private so that only bind builds instances, after it has checked every argument.
   */
  private FillProfileItemBinding(@NonNull AspectRatioLinearLayout rootView,
      @NonNull AspectRatioFrameLayout profileItemButton, @NonNull TextView profileItemButtonHint,
      @NonNull FrameLayout profileItemDeleteButton,
      @NonNull AspectRatioImageView profileItemImageView) {
    this.rootView = rootView;
    this.profileItemButton = profileItemButton;
    this.profileItemButtonHint = profileItemButtonHint;
    this.profileItemDeleteButton = profileItemDeleteButton;
    this.profileItemImageView = profileItemImageView;
  }

  @Override
  @NonNull
  public AspectRatioLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no LayoutParams until it is
    // added to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: here the parent only provides LayoutParams,
    // and addView below does the attaching. A null parent with attachToParent true fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fill_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillProfileItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves it holding the id
    // of the first missing view, in the order checked.
    missingId: {
      id = R.id.profileItemButton;
      AspectRatioFrameLayout profileItemButton = ViewBindings.findChildViewById(rootView, id);
      if (profileItemButton == null) {
        break missingId;
      }

      id = R.id.profileItemButtonHint;
      TextView profileItemButtonHint = ViewBindings.findChildViewById(rootView, id);
      if (profileItemButtonHint == null) {
        break missingId;
      }

      id = R.id.profileItemDeleteButton;
      FrameLayout profileItemDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (profileItemDeleteButton == null) {
        break missingId;
      }

      id = R.id.profileItemImageView;
      AspectRatioImageView profileItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileItemImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not an AspectRatioLinearLayout.
      return new FillProfileItemBinding((AspectRatioLinearLayout) rootView, profileItemButton,
          profileItemButtonHint, profileItemDeleteButton, profileItemImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
