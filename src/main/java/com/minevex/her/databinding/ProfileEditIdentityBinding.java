/*
 * Binds the identity row used in profile editing: a RelativeLayout root with a caret ImageView, a
 * description TextView and a name TextView. bind looks up caret, description and name by id and
 * uses the root itself as identityLayout. It throws naming the first child it cannot find.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ProfileEditIdentityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView identityCaret;

  @NonNull
  public final TextView identityDescription;

  /**
   * Same view as rootView; bind fills it from the root rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout identityLayout;

  @NonNull
  public final TextView identityName;

  private ProfileEditIdentityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView identityCaret, @NonNull TextView identityDescription,
      @NonNull RelativeLayout identityLayout, @NonNull TextView identityName) {
    this.rootView = rootView;
    this.identityCaret = identityCaret;
    this.identityDescription = identityDescription;
    this.identityLayout = identityLayout;
    this.identityName = identityName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_edit_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditIdentityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.identityCaret;
      ImageView identityCaret = ViewBindings.findChildViewById(rootView, id);
      if (identityCaret == null) {
        break missingId;
      }

      id = R.id.identityDescription;
      TextView identityDescription = ViewBindings.findChildViewById(rootView, id);
      if (identityDescription == null) {
        break missingId;
      }

      // The identityLayout id is on the root, so the root is reused here, between the two lookup
      // groups. This step sets no id and cannot break, so a missing name is still reported as
      // identityName.
      RelativeLayout identityLayout = (RelativeLayout) rootView;

      id = R.id.identityName;
      TextView identityName = ViewBindings.findChildViewById(rootView, id);
      if (identityName == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout twice, once above and once here, and both casts yield
      // the same object. A root of another type fails at the earlier cast.
      return new ProfileEditIdentityBinding((RelativeLayout) rootView, identityCaret,
          identityDescription, identityLayout, identityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
