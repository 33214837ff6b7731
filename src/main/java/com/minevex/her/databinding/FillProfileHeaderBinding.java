/*
 * Binds the fill_profile_header layout: a LinearLayout root holding title and subtitle text views.
 * bind looks up the subtitle, then the title, and either returns the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class FillProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profileImagesHeaderSubtitle;

  @NonNull
  public final TextView profileImagesHeaderTitle;

  private FillProfileHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView profileImagesHeaderSubtitle, @NonNull TextView profileImagesHeaderTitle) {
    this.rootView = rootView;
    this.profileImagesHeaderSubtitle = profileImagesHeaderSubtitle;
    this.profileImagesHeaderTitle = profileImagesHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the LinearLayout root itself is returned to bind. The parent,
    // if any, supplies only layout params here.
    View root = inflater.inflate(R.layout.fill_profile_header, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillProfileHeaderBinding bind(@NonNull View rootView) {
    // Remembers the last id looked up, for the error message below.
    int id;
    missingId: {
      // The subtitle is checked first, so when both views are missing the error names
      // profileImagesHeaderSubtitle.
      id = R.id.profileImagesHeaderSubtitle;
      TextView profileImagesHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (profileImagesHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.profileImagesHeaderTitle;
      TextView profileImagesHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileImagesHeaderTitle == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only when both text views were found.
      return new FillProfileHeaderBinding((LinearLayout) rootView, profileImagesHeaderSubtitle,
          profileImagesHeaderTitle);
    }
    // Turns the failing numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
