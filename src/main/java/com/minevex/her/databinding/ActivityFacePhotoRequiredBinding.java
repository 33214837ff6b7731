/*
 * Binds the activity_face_photo_required layout to typed references for its button, its emoji
 * image, and its title and description text views. inflate builds the view tree and hands it to
 * bind, which can also be called on a tree that already exists. bind resolves every child by ID
 * before the private constructor stores them, and getRoot returns the ConstraintLayout at the top.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ActivityFacePhotoRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button facePhotoRequiredCta;

  @NonNull
  public final TextView facePhotoRequiredDescription;

  @NonNull
  public final ImageView facePhotoRequiredEmoji;

  @NonNull
  public final TextView facePhotoRequiredTitle;

  /**
   * Reached only from bind after all four lookups succeed, so every field is non-null once the
   * object exists.
   */
  private ActivityFacePhotoRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button facePhotoRequiredCta, @NonNull TextView facePhotoRequiredDescription,
      @NonNull ImageView facePhotoRequiredEmoji, @NonNull TextView facePhotoRequiredTitle) {
    this.rootView = rootView;
    this.facePhotoRequiredCta = facePhotoRequiredCta;
    this.facePhotoRequiredDescription = facePhotoRequiredDescription;
    this.facePhotoRequiredEmoji = facePhotoRequiredEmoji;
    this.facePhotoRequiredTitle = facePhotoRequiredTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacePhotoRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacePhotoRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; a non-null parent only supplies layout
    // parameters, and attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_photo_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacePhotoRequiredBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the missing
    // view's ID; if the description is absent, id is R.id.facePhotoRequiredDescription and the
    // emoji and title are never checked.
    missingId: {
      id = R.id.facePhotoRequiredCta;
      Button facePhotoRequiredCta = ViewBindings.findChildViewById(rootView, id);
      if (facePhotoRequiredCta == null) {
        break missingId;
      }

      id = R.id.facePhotoRequiredDescription;
      TextView facePhotoRequiredDescription = ViewBindings.findChildViewById(rootView, id);
      if (facePhotoRequiredDescription == null) {
        break missingId;
      }

      id = R.id.facePhotoRequiredEmoji;
      ImageView facePhotoRequiredEmoji = ViewBindings.findChildViewById(rootView, id);
      if (facePhotoRequiredEmoji == null) {
        break missingId;
      }

      id = R.id.facePhotoRequiredTitle;
      TextView facePhotoRequiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (facePhotoRequiredTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityFacePhotoRequiredBinding((ConstraintLayout) rootView, facePhotoRequiredCta,
          facePhotoRequiredDescription, facePhotoRequiredEmoji, facePhotoRequiredTitle);
    }
    // Converts the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
