/*
 * Gives typed access to the view_holder_question layout: a LinearLayout root and three TextViews
 * for title, body and an add-yours label. The inflate overloads create the views and pass the root
 * to bind. bind checks textViewAddYours, textViewBody and textViewTitle in that order and throws
 * on the first missing one. linearLayoutAboutMe is the root itself rather than a looked-up child.
 */
package com.minevex.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.feature_profile.R;

public final class ViewHolderQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same view as rootView, since bind passes the one cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout linearLayoutAboutMe;

  @NonNull
  public final TextView textViewAddYours;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewTitle;

  private ViewHolderQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutAboutMe, @NonNull TextView textViewAddYours,
      @NonNull TextView textViewBody, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.linearLayoutAboutMe = linearLayoutAboutMe;
    this.textViewAddYours = textViewAddYours;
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
    // Passing parent while keeping attach false lets the root pick up layout params suited to
    // parent. The call still returns the root, which bind requires.
    View root = inflater.inflate(R.layout.view_holder_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderQuestionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break. If
    // textViewAddYours and textViewBody resolve but textViewTitle does not, the message reports
    // textViewTitle.
    int id;
    missingId: {
      LinearLayout linearLayoutAboutMe = (LinearLayout) rootView;

      id = R.id.textViewAddYours;
      TextView textViewAddYours = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddYours == null) {
        break missingId;
      }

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
          textViewAddYours, textViewBody, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
