/*
 * Binds the view_holder_about_me layout, whose LinearLayout root doubles as linearLayoutAboutMe
 * and holds a title text view and a body text view. inflate builds the tree and hands it to bind.
 * bind checks the two text views by id and throws NullPointerException naming whichever is absent
 * first.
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

public final class ViewHolderAboutMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutAboutMe;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewTitle;

  private ViewHolderAboutMeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutAboutMe, @NonNull TextView textViewBody,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    // rootView and linearLayoutAboutMe refer to the same LinearLayout object.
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
  public static ViewHolderAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the root. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderAboutMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is used as linearLayoutAboutMe directly rather than looked up by id. If the root
      // is not a LinearLayout, this cast throws ClassCastException before any id check.
      LinearLayout linearLayoutAboutMe = (LinearLayout) rootView;

      // Body is checked before title, so a layout lacking both reports textViewBody.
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

      return new ViewHolderAboutMeBinding((LinearLayout) rootView, linearLayoutAboutMe,
          textViewBody, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
