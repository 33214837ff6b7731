/*
 * Binds the view_location_required layout's title, description and map icon, plus text views named
 * locationRequiredChooseLocation and locationRequiredCta. inflate requires a parent, adds the
 * layout's views straight into it, and then binds the parent itself. As a result, getRoot returns
 * the caller's parent rather than a view of its own.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class ViewLocationRequiredBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView locationRequiredChooseLocation;

  @NonNull
  public final TextView locationRequiredCta;

  @NonNull
  public final TextView locationRequiredDescription;

  @NonNull
  public final ImageView locationRequiredMapIcon;

  @NonNull
  public final TextView locationRequiredTitle;

  /**
   * rootView is kept as a plain View, matching whatever parent was passed to bind, with no cast to
   * a layout type.
   */
  private ViewLocationRequiredBinding(@NonNull View rootView,
      @NonNull TextView locationRequiredChooseLocation, @NonNull TextView locationRequiredCta,
      @NonNull TextView locationRequiredDescription, @NonNull ImageView locationRequiredMapIcon,
      @NonNull TextView locationRequiredTitle) {
    this.rootView = rootView;
    this.locationRequiredChooseLocation = locationRequiredChooseLocation;
    this.locationRequiredCta = locationRequiredCta;
    this.locationRequiredDescription = locationRequiredDescription;
    this.locationRequiredMapIcon = locationRequiredMapIcon;
    this.locationRequiredTitle = locationRequiredTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check reports a null parent by name before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind searches
    // parent for the children.
    inflater.inflate(R.layout.view_location_required, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLocationRequiredBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and the first of the five lookups that finds nothing
    // breaks out. The code below then reports that id; for example, it names
    // locationRequiredMapIcon if only the icon is absent.
    missingId: {
      id = R.id.locationRequiredChooseLocation;
      TextView locationRequiredChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (locationRequiredChooseLocation == null) {
        break missingId;
      }

      id = R.id.locationRequiredCta;
      TextView locationRequiredCta = ViewBindings.findChildViewById(rootView, id);
      if (locationRequiredCta == null) {
        break missingId;
      }

      id = R.id.locationRequiredDescription;
      TextView locationRequiredDescription = ViewBindings.findChildViewById(rootView, id);
      if (locationRequiredDescription == null) {
        break missingId;
      }

      id = R.id.locationRequiredMapIcon;
      ImageView locationRequiredMapIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationRequiredMapIcon == null) {
        break missingId;
      }

      id = R.id.locationRequiredTitle;
      TextView locationRequiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationRequiredTitle == null) {
        break missingId;
      }

      // No cast is applied here, so any View is accepted as the root.
      return new ViewLocationRequiredBinding(rootView, locationRequiredChooseLocation,
          locationRequiredCta, locationRequiredDescription, locationRequiredMapIcon,
          locationRequiredTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
