/*
 * Binds the location_required layout to typed fields in one immutable holder. inflate builds the
 * view tree and hands its root to bind. bind finds five child views by ID and also takes the root
 * itself, then passes all of them to the private constructor. Callers reach the views through the
 * public final fields and the root through getRoot. If the layout lacks any of the five IDs, bind
 * throws instead of returning a partly filled binding.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class LocationRequiredBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView locationRequiredChooseLocation;

  public final TextView locationRequiredCta;

  public final TextView locationRequiredDescription;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  public final ConstraintLayout locationRequiredLayout;

  public final ImageView locationRequiredMapIcon;

  public final TextView locationRequiredTitle;

  private LocationRequiredBinding(ConstraintLayout rootView,
      TextView locationRequiredChooseLocation, TextView locationRequiredCta,
      TextView locationRequiredDescription, ConstraintLayout locationRequiredLayout,
      ImageView locationRequiredMapIcon, TextView locationRequiredTitle) {
    this.rootView = rootView;
    this.locationRequiredChooseLocation = locationRequiredChooseLocation;
    this.locationRequiredCta = locationRequiredCta;
    this.locationRequiredDescription = locationRequiredDescription;
    this.locationRequiredLayout = locationRequiredLayout;
    this.locationRequiredMapIcon = locationRequiredMapIcon;
    this.locationRequiredTitle = locationRequiredTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LocationRequiredBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LocationRequiredBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so adding to parent happens only through addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.location_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LocationRequiredBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id always holds
    // the ID of the lookup that just ran, so the message names the first view missing in this
    // order.
    missingId:
    {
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
      // The root is not among the children that findChildViewById searches, so this view is taken
      // by casting rootView. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout locationRequiredLayout = (ConstraintLayout) rootView;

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
      return new LocationRequiredBinding((ConstraintLayout) rootView, locationRequiredChooseLocation, locationRequiredCta, locationRequiredDescription, locationRequiredLayout, locationRequiredMapIcon, locationRequiredTitle);
    }
    // getResourceName turns the numeric ID kept in id into its full resource name, so the message
    // is readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
