/*
 * Binds the event header layout, a RelativeLayout root with a single TextView for the title.
 * inflate creates the layout and calls bind, which resolves that one child and wraps it. If the
 * title id is absent, bind throws a NullPointerException naming it.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ProfileEventHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eventHeaderTitle;

  private ProfileEventHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView eventHeaderTitle) {
    this.rootView = rootView;
    this.eventHeaderTitle = eventHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEventHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEventHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the header view itself; the parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.profile_event_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEventHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only hold R.id.eventHeaderTitle when the throw below runs.
    missingId: {
      id = R.id.eventHeaderTitle;
      TextView eventHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventHeaderTitle == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the layout's top element is not a RelativeLayout.
      return new ProfileEventHeaderBinding((RelativeLayout) rootView, eventHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
