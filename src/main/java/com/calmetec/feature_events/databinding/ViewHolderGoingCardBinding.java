/*
 * Binds the view_holder_going_card layout, whose root is a CardView rather than a
 * ConstraintLayout, holding three ImageView children and one TextView. inflate creates the layout
 * and passes its root to bind. bind finds the four children by id and returns a binding only when
 * all are present.
 */
package com.calmetec.feature_events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmetec.feature_events.R;

public final class ViewHolderGoingCardBinding implements ViewBinding {
  /**
   * Typed as CardView to match the cast in bind, so getRoot returns a CardView without further
   * casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewOnline;

  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final ImageView imageViewVerified;

  @NonNull
  public final TextView textViewName;

  private ViewHolderGoingCardBinding(@NonNull CardView rootView, @NonNull ImageView imageViewOnline, @NonNull ImageView imageViewPhoto, @NonNull ImageView imageViewVerified, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageViewOnline = imageViewOnline;
    this.imageViewPhoto = imageViewPhoto;
    this.imageViewVerified = imageViewVerified;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderGoingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderGoingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params. addView below attaches the root
    // and throws NullPointerException if attachToParent is true with no parent.
    View root = inflater.inflate(R.layout.view_holder_going_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderGoingCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first absent view breaks out with id pointing at it. Example: a missing
    // imageViewVerified leaves id as R.id.imageViewVerified, and textViewName is never searched.
    missingId: {
      id = R.id.imageViewOnline;
      ImageView imageViewOnline = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOnline == null) {
        break missingId;
      }

      id = R.id.imageViewPhoto;
      ImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      id = R.id.imageViewVerified;
      ImageView imageViewVerified = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVerified == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here.
      return new ViewHolderGoingCardBinding((CardView) rootView, imageViewOnline, imageViewPhoto, imageViewVerified, textViewName);
    }
    // The missing id becomes its resource name, so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
