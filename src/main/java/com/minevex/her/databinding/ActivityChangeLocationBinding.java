/*
 * Holds typed references to the change-location screen: the ChangeLocationView root, a wrapper for
 * the current location, a wrapper and RecyclerView for recent places, and a toolbar. Both inflate
 * overloads end in bind. bind casts the root and then checks the four children in order, throwing
 * with the name of the first one it cannot find.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.changelocation.ChangeLocationView;

public final class ActivityChangeLocationBinding implements ViewBinding {
  @NonNull
  private final ChangeLocationView rootView;

  /**
   * The same object as rootView, exposed under a second field name.
   */
  @NonNull
  public final ChangeLocationView changeLocationView;

  @NonNull
  public final LinearLayout currentLocationWrapper;

  @NonNull
  public final RecyclerView recentPlacesRecyclerView;

  @NonNull
  public final LinearLayout recentPlacesWrapper;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChangeLocationBinding(@NonNull ChangeLocationView rootView,
      @NonNull ChangeLocationView changeLocationView, @NonNull LinearLayout currentLocationWrapper,
      @NonNull RecyclerView recentPlacesRecyclerView, @NonNull LinearLayout recentPlacesWrapper,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.changeLocationView = changeLocationView;
    this.currentLocationWrapper = currentLocationWrapper;
    this.recentPlacesRecyclerView = recentPlacesRecyclerView;
    this.recentPlacesWrapper = recentPlacesWrapper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ChangeLocationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes first and is outside any id check, so a root that is not a
      // ChangeLocationView fails with ClassCastException before any child is searched.
      ChangeLocationView changeLocationView = (ChangeLocationView) rootView;

      id = R.id.currentLocationWrapper;
      LinearLayout currentLocationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationWrapper == null) {
        break missingId;
      }

      id = R.id.recentPlacesRecyclerView;
      RecyclerView recentPlacesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentPlacesRecyclerView == null) {
        break missingId;
      }

      id = R.id.recentPlacesWrapper;
      LinearLayout recentPlacesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (recentPlacesWrapper == null) {
        break missingId;
      }

      // R.id.toolbar is also used by the add-item binding. The lookup only searches under this
      // root, so it can only return a toolbar inside this layout.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityChangeLocationBinding((ChangeLocationView) rootView, changeLocationView,
          currentLocationWrapper, recentPlacesRecyclerView, recentPlacesWrapper, toolbar);
    }
    // This line is reached only through a break, so id is the last id assigned before the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
