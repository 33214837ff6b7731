/*
 * Gives typed access to the seven child views of the fill_profile_main_item layout, whose root is
 * a LinearLayout. inflate creates the view tree and forwards its root to bind, and bind can also
 * be called on a root inflated elsewhere. bind resolves each child by id and stops at the first
 * one not found. Otherwise it builds the instance through the private constructor, so every public
 * field is set and non-null.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.imageview.AspectRatioImageView;
import com.minevex.her.R;
import com.minevex.her.util.ui.AspectRatioFrameLayout;

public final class FillProfileMainItemBinding implements ViewBinding {
  /**
   * Narrowed to LinearLayout by the cast in bind, and returned as that type by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addMainProfileImageWrapper;

  @NonNull
  public final Button addProfileImageButton;

  @NonNull
  public final FrameLayout mainProfileImageDeleteButton;

  @NonNull
  public final ImageView mainProfileImageDeleteImage;

  @NonNull
  public final ImageView mainProfileImageEditImage;

  @NonNull
  public final AspectRatioFrameLayout mainProfileImageLayout;

  @NonNull
  public final AspectRatioImageView mainProfileImageView;

  private FillProfileMainItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addMainProfileImageWrapper, @NonNull Button addProfileImageButton,
      @NonNull FrameLayout mainProfileImageDeleteButton, @NonNull ImageView mainProfileImageDeleteImage,
      @NonNull ImageView mainProfileImageEditImage,
      @NonNull AspectRatioFrameLayout mainProfileImageLayout,
      @NonNull AspectRatioImageView mainProfileImageView) {
    this.rootView = rootView;
    this.addMainProfileImageWrapper = addMainProfileImageWrapper;
    this.addProfileImageButton = addProfileImageButton;
    this.mainProfileImageDeleteButton = mainProfileImageDeleteButton;
    this.mainProfileImageDeleteImage = mainProfileImageDeleteImage;
    this.mainProfileImageEditImage = mainProfileImageEditImage;
    this.mainProfileImageLayout = mainProfileImageLayout;
    this.mainProfileImageView = mainProfileImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillProfileMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, and the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillProfileMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent is used only for LayoutParams; attaching happens
    // through addView when asked. Passing attachToParent true requires a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fill_profile_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillProfileMainItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id first and breaks out of this block on a null lookup, so the code after
    // the block reports exactly the id that failed.
    missingId: {
      id = R.id.addMainProfileImageWrapper;
      LinearLayout addMainProfileImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (addMainProfileImageWrapper == null) {
        break missingId;
      }

      id = R.id.addProfileImageButton;
      // findChildViewById is generic and its result is assigned straight to the declared type. A
      // view with this id that is not a Button therefore throws ClassCastException instead of
      // reaching the null check.
      Button addProfileImageButton = ViewBindings.findChildViewById(rootView, id);
      if (addProfileImageButton == null) {
        break missingId;
      }

      id = R.id.mainProfileImageDeleteButton;
      FrameLayout mainProfileImageDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (mainProfileImageDeleteButton == null) {
        break missingId;
      }

      id = R.id.mainProfileImageDeleteImage;
      ImageView mainProfileImageDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (mainProfileImageDeleteImage == null) {
        break missingId;
      }

      id = R.id.mainProfileImageEditImage;
      ImageView mainProfileImageEditImage = ViewBindings.findChildViewById(rootView, id);
      if (mainProfileImageEditImage == null) {
        break missingId;
      }

      id = R.id.mainProfileImageLayout;
      AspectRatioFrameLayout mainProfileImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainProfileImageLayout == null) {
        break missingId;
      }

      id = R.id.mainProfileImageView;
      AspectRatioImageView mainProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainProfileImageView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast of rootView throws
      // ClassCastException if it is not a LinearLayout.
      return new FillProfileMainItemBinding((LinearLayout) rootView, addMainProfileImageWrapper,
          addProfileImageButton, mainProfileImageDeleteButton, mainProfileImageDeleteImage,
          mainProfileImageEditImage, mainProfileImageLayout, mainProfileImageView);
    }
    // Converts the numeric id into its full resource name for the message, so a missing
    // mainProfileImageLayout is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
