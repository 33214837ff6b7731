/*
 * Binds the login_profile_pictures layout, whose root is a FillProfilePictures view, to typed
 * fields for a continue button and a RecyclerView. The inflate overloads build the layout and pass
 * its root to bind, and bind can also take an existing tree. getRoot() and fillProfilePicturesView
 * return one object, so changes made through either affect the same view.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.login.phonenumber.FillProfilePictures;

public final class LoginProfilePicturesBinding implements ViewBinding {
  @NonNull
  private final FillProfilePictures rootView;

  @NonNull
  public final Button addProfileImagesContinueButton;

  @NonNull
  public final FillProfilePictures fillProfilePicturesView;

  @NonNull
  public final RecyclerView profileImageRecyclerView;

  private LoginProfilePicturesBinding(@NonNull FillProfilePictures rootView,
      @NonNull Button addProfileImagesContinueButton,
      @NonNull FillProfilePictures fillProfilePicturesView,
      @NonNull RecyclerView profileImageRecyclerView) {
    this.rootView = rootView;
    this.addProfileImagesContinueButton = addProfileImagesContinueButton;
    this.fillProfilePicturesView = fillProfilePicturesView;
    this.profileImageRecyclerView = profileImageRecyclerView;
  }

  @Override
  @NonNull
  public FillProfilePictures getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginProfilePicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginProfilePicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads layout params from parent but does not attach the view. The addView that
    // follows does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_profile_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginProfilePicturesBinding bind(@NonNull View rootView) {
    int id;
    // A missing button or RecyclerView breaks out with id set to that view's id. For example, a
    // tree that has the button but no RecyclerView reports profileImageRecyclerView.
    missingId: {
      id = R.id.addProfileImagesContinueButton;
      Button addProfileImagesContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (addProfileImagesContinueButton == null) {
        break missingId;
      }

      // The root view itself is the fillProfilePicturesView
      FillProfilePictures fillProfilePicturesView = (FillProfilePictures) rootView;

      id = R.id.profileImageRecyclerView;
      RecyclerView profileImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageRecyclerView == null) {
        break missingId;
      }

      // The root is cast here and also above. A root of any other type throws ClassCastException
      // rather than the missing-view NullPointerException.
      return new LoginProfilePicturesBinding((FillProfilePictures) rootView,
          addProfileImagesContinueButton, fillProfilePicturesView, profileImageRecyclerView);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource name, in place of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
