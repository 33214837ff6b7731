/*
 * Binds the view_holder_about_me layout, whose LinearLayout root also serves as
 * linearLayoutAboutMe, plus two TextViews found beneath it. bind performs two id lookups and
 * throws a NullPointerException naming the first one missing. The root itself is never looked up,
 * only cast.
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

public final class ViewHolderAboutMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView: bind casts the root and passes it twice, so changes
   * through either field affect one view.
   */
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
    View root = inflater.inflate(R.layout.view_holder_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderAboutMeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // The root needs no lookup; a non-LinearLayout root makes this cast throw ClassCastException
      // before any id is assigned, so that case never reaches the missing-view message.
      LinearLayout linearLayoutAboutMe = (LinearLayout) rootView;

      // textViewBody is checked before textViewTitle, so with both missing the message names
      // textViewBody.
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

      return new ViewHolderAboutMeBinding((LinearLayout) rootView, linearLayoutAboutMe, textViewBody,
          textViewTitle);
    }
    // Every break follows an assignment to id, which Java's definite-assignment rules require
    // before id is read here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
