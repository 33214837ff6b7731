/*
 * Binds the view_holder_question layout to typed fields for a title and a body text. Inflate
 * creates the views and defers to bind, which resolves each child by ID and stops at the first one
 * absent. The root LinearLayout is exposed both through getRoot and as linearLayoutAboutMe, which
 * are the same object.
 */
package com.minevex.feature_memberhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.feature_memberhub.R;

public final class ViewHolderQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, since bind casts rootView once and passes it for both this field and
   * rootView.
   */
  @NonNull
  public final LinearLayout linearLayoutAboutMe;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewTitle;

  private ViewHolderQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutAboutMe, @NonNull TextView textViewBody,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.linearLayoutAboutMe = linearLayoutAboutMe;
    this.textViewBody = textViewBody;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, if any, only provides layout parameters until
    // the optional addView below.
    View root = inflater.inflate(R.layout.view_holder_question, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root, since the cast on entry throws ClassCastException for any other
   * view type.
   */
  @NonNull
  public static ViewHolderQuestionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    LinearLayout linearLayoutAboutMe = (LinearLayout) rootView;

    int id;
    // Lookups run body first, then title. If both are missing, id still holds R.id.textViewBody
    // when the break happens, so only the body is named.
    missingId: {
      id = R.id.textViewBody;
      TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ViewHolderQuestionBinding((LinearLayout) rootView, linearLayoutAboutMe,
          textViewBody, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
