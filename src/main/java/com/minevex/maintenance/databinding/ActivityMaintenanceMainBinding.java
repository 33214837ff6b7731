/*
 * View binding for the maintenance screen. It inflates or wraps a view tree whose root is a
 * ConstraintLayout and keeps typed references to the alert icon, the hazard tapes, the title and
 * description texts, the progress bar, the refresh button and two guidelines. Both inflate()
 * overloads go through bind(), which looks up every required child by ID before building the
 * object, so a binding exists only when all ten views were found. The first absent ID ends the
 * lookup with a NullPointerException that names it.
 */
package com.minevex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.maintenance.R;

public final class ActivityMaintenanceMainBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind() casts the view it is given to this type.
   */
  private final ConstraintLayout rootView;

  public final ImageView maintenanceAlertIcon;

  public final ImageView maintenanceBottomHazardTape;

  public final TextView maintenanceDescription;

  public final Guideline maintenanceEndGuideline;

  public final ProgressBar maintenanceProgressBar;

  public final TextView maintenanceRefreshButton;

  public final Guideline maintenanceStartGuideline;

  public final TextView maintenanceTitle;

  public final ImageView maintenanceTopHazardTape;

  public final TextView maintenanceTryAgainDescription;

  private ActivityMaintenanceMainBinding(ConstraintLayout rootView,
      ImageView maintenanceAlertIcon, ImageView maintenanceBottomHazardTape,
      TextView maintenanceDescription, Guideline maintenanceEndGuideline,
      ProgressBar maintenanceProgressBar, TextView maintenanceRefreshButton,
      Guideline maintenanceStartGuideline, TextView maintenanceTitle,
      ImageView maintenanceTopHazardTape,
      TextView maintenanceTryAgainDescription) {
    this.rootView = rootView;
    this.maintenanceAlertIcon = maintenanceAlertIcon;
    this.maintenanceBottomHazardTape = maintenanceBottomHazardTape;
    this.maintenanceDescription = maintenanceDescription;
    this.maintenanceEndGuideline = maintenanceEndGuideline;
    this.maintenanceProgressBar = maintenanceProgressBar;
    this.maintenanceRefreshButton = maintenanceRefreshButton;
    this.maintenanceStartGuideline = maintenanceStartGuideline;
    this.maintenanceTitle = maintenanceTitle;
    this.maintenanceTopHazardTape = maintenanceTopHazardTape;
    this.maintenanceTryAgainDescription = maintenanceTryAgainDescription;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMaintenanceMainBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root are not turned into layout
    // parameters, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  public static ActivityMaintenanceMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that match that container.
    // Attaching separately keeps the return value as the inflated root, since the inflater returns
    // the parent when it attaches.
    View root = inflater.inflate(R.layout.activity_maintenance_main, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMaintenanceMainBinding bind(View rootView) {
    // id always holds the ID looked up last. When a lookup fails, the code after the block uses it
    // to report which view is missing.
    int id;
    // Labeled block. Each failed lookup breaks out to the error path below, and a complete lookup
    // returns from inside, so control passes the block's end only when a view is missing.
    missingId: {
      id = R.id.maintenanceAlertIcon;
      // findChildViewById searches rootView's children, not rootView itself, and returns null when
      // none has the ID.
      ImageView maintenanceAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceAlertIcon == null) {
        break missingId;
      }

      id = R.id.maintenanceBottomHazardTape;
      ImageView maintenanceBottomHazardTape = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceBottomHazardTape == null) {
        break missingId;
      }

      id = R.id.maintenanceDescription;
      TextView maintenanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceDescription == null) {
        break missingId;
      }

      id = R.id.maintenanceEndGuideline;
      Guideline maintenanceEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceEndGuideline == null) {
        break missingId;
      }

      id = R.id.maintenanceProgressBar;
      ProgressBar maintenanceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceProgressBar == null) {
        break missingId;
      }

      id = R.id.maintenanceRefreshButton;
      TextView maintenanceRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceRefreshButton == null) {
        break missingId;
      }

      id = R.id.maintenanceStartGuideline;
      Guideline maintenanceStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStartGuideline == null) {
        break missingId;
      }

      id = R.id.maintenanceTitle;
      TextView maintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceTitle == null) {
        break missingId;
      }

      id = R.id.maintenanceTopHazardTape;
      ImageView maintenanceTopHazardTape = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceTopHazardTape == null) {
        break missingId;
      }

      id = R.id.maintenanceTryAgainDescription;
      TextView maintenanceTryAgainDescription = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceTryAgainDescription == null) {
        break missingId;
      }

      // The cast happens only after all ten children are found. A root of any type other than
      // ConstraintLayout throws ClassCastException here.
      return new ActivityMaintenanceMainBinding((ConstraintLayout) rootView,
          maintenanceAlertIcon, maintenanceBottomHazardTape, maintenanceDescription,
          maintenanceEndGuideline, maintenanceProgressBar, maintenanceRefreshButton,
          maintenanceStartGuideline, maintenanceTitle, maintenanceTopHazardTape,
          maintenanceTryAgainDescription);
    }
    // getResourceName turns the int ID back into its package:type/entry form. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name. For example, "Missing required view with ID:
    // com.minevex.maintenance:id/maintenanceTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
