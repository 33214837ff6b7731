/*
 * Binds the her_bottom_sheet_choose_photo_from layout, whose root is a LinearLayout holding three
 * TextViews. Either inflate overload creates a fresh root and passes it to bind. bind casts the
 * root, then looks up the three children in order and throws on the first one absent.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class HerBottomSheetChoosePhotoFromBinding implements ViewBinding {
  /**
   * rootView and rootLayout both refer to the same LinearLayout, because bind passes the one root
   * to both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textViewFromCamera;

  @NonNull
  public final TextView textViewFromFacebook;

  @NonNull
  public final TextView textViewFromGallery;

  private HerBottomSheetChoosePhotoFromBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView textViewFromCamera,
      @NonNull TextView textViewFromFacebook, @NonNull TextView textViewFromGallery) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.textViewFromCamera = textViewFromCamera;
    this.textViewFromFacebook = textViewFromFacebook;
    this.textViewFromGallery = textViewFromGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HerBottomSheetChoosePhotoFromBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build layout params
    // from, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HerBottomSheetChoosePhotoFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false here means parent only supplies layout params; attaching is left to the
    // explicit addView below when attachToParent asks for it.
    View root = inflater.inflate(R.layout.her_bottom_sheet_choose_photo_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HerBottomSheetChoosePhotoFromBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with a missing-ID message.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.textViewFromCamera;
      TextView textViewFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (textViewFromCamera == null) {
        break missingId;
      }

      id = R.id.textViewFromFacebook;
      TextView textViewFromFacebook = ViewBindings.findChildViewById(rootView, id);
      if (textViewFromFacebook == null) {
        break missingId;
      }

      id = R.id.textViewFromGallery;
      TextView textViewFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (textViewFromGallery == null) {
        break missingId;
      }

      return new HerBottomSheetChoosePhotoFromBinding((LinearLayout) rootView, rootLayout,
          textViewFromCamera, textViewFromFacebook, textViewFromGallery);
    }
    // Reached only through a break, when id names the first of the three views that were not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
