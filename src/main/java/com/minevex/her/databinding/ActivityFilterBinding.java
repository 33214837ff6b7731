/*
 * Binds the filter screen layout into typed fields, from the range bars and their text displays to
 * the grouped filter containers and the toolbar. inflate builds the layout and hands the new root
 * to bind. bind looks up each child by id in a fixed order and builds the instance only when all
 * thirteen are found; otherwise it throws a NullPointerException naming the first absent id. The
 * root must be a CoordinatorLayout, because bind casts it to that type for getRoot.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appyvet.materialrangebar.RangeBar;
import com.minevex.her.R;
import com.minevex.her.settings.ProfileFilterView;

public final class ActivityFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as CoordinatorLayout to match the cast in
   * bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RangeBar ageRange;

  @NonNull
  public final TextView displayAge;

  @NonNull
  public final TextView displayDistance;

  @NonNull
  public final RangeBar distanceSeekBar;

  @NonNull
  public final View freeFilterBottomDivider;

  @NonNull
  public final LinearLayout freeFilterLayout;

  @NonNull
  public final View freeFilterTopDivider;

  @NonNull
  public final TextView labelPremiumFilters;

  @NonNull
  public final LinearLayout premiumFilterLayout;

  @NonNull
  public final TextView profileFilterTitle;

  @NonNull
  public final ProfileFilterView profileFilterView;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: instances come only from bind, after every lookup has succeeded, so no field is ever
   * null.
   */
  private ActivityFilterBinding(@NonNull CoordinatorLayout rootView, @NonNull RangeBar ageRange,
      @NonNull TextView displayAge, @NonNull TextView displayDistance,
      @NonNull RangeBar distanceSeekBar, @NonNull View freeFilterBottomDivider,
      @NonNull LinearLayout freeFilterLayout, @NonNull View freeFilterTopDivider,
      @NonNull TextView labelPremiumFilters, @NonNull LinearLayout premiumFilterLayout,
      @NonNull TextView profileFilterTitle, @NonNull ProfileFilterView profileFilterView,
      @NonNull TextView textViewLocation, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ageRange = ageRange;
    this.displayAge = displayAge;
    this.displayDistance = displayDistance;
    this.distanceSeekBar = distanceSeekBar;
    this.freeFilterBottomDivider = freeFilterBottomDivider;
    this.freeFilterLayout = freeFilterLayout;
    this.freeFilterTopDivider = freeFilterTopDivider;
    this.labelPremiumFilters = labelPremiumFilters;
    this.premiumFilterLayout = premiumFilterLayout;
    this.profileFilterTitle = profileFilterTitle;
    this.profileFilterView = profileFilterView;
    this.textViewLocation = textViewLocation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so inflate returns the layout root rather
    // than parent; attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated root carrying these ids; a root of another type passes every
   * lookup but then fails the final cast with ClassCastException.
   */
  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it holding the view that was not
      // found; if ageRange is missing, no other view is searched.
      id = R.id.ageRange;
      RangeBar ageRange = ViewBindings.findChildViewById(rootView, id);
      if (ageRange == null) {
        break missingId;
      }

      id = R.id.displayAge;
      TextView displayAge = ViewBindings.findChildViewById(rootView, id);
      if (displayAge == null) {
        break missingId;
      }

      id = R.id.displayDistance;
      TextView displayDistance = ViewBindings.findChildViewById(rootView, id);
      if (displayDistance == null) {
        break missingId;
      }

      id = R.id.distanceSeekBar;
      RangeBar distanceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (distanceSeekBar == null) {
        break missingId;
      }

      id = R.id.freeFilterBottomDivider;
      View freeFilterBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (freeFilterBottomDivider == null) {
        break missingId;
      }

      id = R.id.freeFilterLayout;
      LinearLayout freeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeFilterLayout == null) {
        break missingId;
      }

      id = R.id.freeFilterTopDivider;
      View freeFilterTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (freeFilterTopDivider == null) {
        break missingId;
      }

      id = R.id.labelPremiumFilters;
      TextView labelPremiumFilters = ViewBindings.findChildViewById(rootView, id);
      if (labelPremiumFilters == null) {
        break missingId;
      }

      id = R.id.premiumFilterLayout;
      LinearLayout premiumFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumFilterLayout == null) {
        break missingId;
      }

      id = R.id.profileFilterTitle;
      TextView profileFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileFilterTitle == null) {
        break missingId;
      }

      id = R.id.profileFilterView;
      // The match is cast to the declared type at this assignment, so a view of another class
      // under this id throws ClassCastException here instead of being reported as missing.
      ProfileFilterView profileFilterView = ViewBindings.findChildViewById(rootView, id);
      if (profileFilterView == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only here, after all thirteen lookups, so a wrong root type is
      // detected last.
      return new ActivityFilterBinding((CoordinatorLayout) rootView, ageRange, displayAge,
          displayDistance, distanceSeekBar, freeFilterBottomDivider, freeFilterLayout,
          freeFilterTopDivider, labelPremiumFilters, premiumFilterLayout, profileFilterTitle,
          profileFilterView, textViewLocation, toolbar);
    }
    // Turns the int id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
