/*
 * Binds the view_holder_pride_pin layout into typed fields: a RecyclerView, two TextViews and the
 * LinearLayout root. inflate builds the tree and calls bind. bind resolves the children by ID one
 * after another and throws on the first that is absent, naming it. Unlike the other fields,
 * linearLayoutAboutMe is not searched for; bind takes it from the root view itself.
 */
package com.minevex.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.feature_profile.R;

public final class ViewHolderPridePinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the one
   * view.
   */
  @NonNull
  public final LinearLayout linearLayoutAboutMe;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewAddYours;

  @NonNull
  public final TextView textViewTitle;

  private ViewHolderPridePinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutAboutMe, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewAddYours, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.linearLayoutAboutMe = linearLayoutAboutMe;
    this.recyclerView = recyclerView;
    this.textViewAddYours = textViewAddYours;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPridePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPridePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_pride_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPridePinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any ID is assigned, so it can never lead to the missing-view
      // exception. A root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout linearLayoutAboutMe = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewAddYours;
      TextView textViewAddYours = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddYours == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ViewHolderPridePinBinding((LinearLayout) rootView, linearLayoutAboutMe,
          recyclerView, textViewAddYours, textViewTitle);
    }
    // Reached only through a break, and each break follows an assignment to id, so id is set here.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
