/*
 * Wraps one inflated location_search_result layout, exposing its root
 * ChangeLocationSearchResultView and its two TextView children as final fields. Both inflate
 * overloads create the view tree and hand its root to bind. bind looks up each required child by
 * id in a fixed order, then either builds the binding or throws an exception that names the first
 * missing id. A binding's fields are final, so it stays tied to the view tree it was built from.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.changelocation.ChangeLocationSearchResultView;

public final class LocationSearchResultBinding implements ViewBinding {
  @NonNull
  private final ChangeLocationSearchResultView rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by a
   * child lookup.
   */
  @NonNull
  public final ChangeLocationSearchResultView changeLocationSearchResultView;

  @NonNull
  public final TextView locationSearchResultCity;

  @NonNull
  public final TextView locationSearchResultCountry;

  private LocationSearchResultBinding(@NonNull ChangeLocationSearchResultView rootView,
      @NonNull ChangeLocationSearchResultView changeLocationSearchResultView,
      @NonNull TextView locationSearchResultCity, @NonNull TextView locationSearchResultCountry) {
    this.rootView = rootView;
    this.changeLocationSearchResultView = changeLocationSearchResultView;
    this.locationSearchResultCity = locationSearchResultCity;
    this.locationSearchResultCountry = locationSearchResultCountry;
  }

  @Override
  @NonNull
  public ChangeLocationSearchResultView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the container supply layout params
    // without attaching. The attach is done by addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.location_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSearchResultBinding bind(@NonNull View rootView) {
    // id holds the id of the first required child that could not be found
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ChangeLocationSearchResultView
      // fails with ClassCastException even when both children exist.
      ChangeLocationSearchResultView changeLocationSearchResultView = (ChangeLocationSearchResultView) rootView;

      id = R.id.locationSearchResultCity;
      TextView locationSearchResultCity = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchResultCity == null) {
        break missingId;
      }

      id = R.id.locationSearchResultCountry;
      TextView locationSearchResultCountry = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchResultCountry == null) {
        break missingId;
      }

      return new LocationSearchResultBinding((ChangeLocationSearchResultView) rootView,
          changeLocationSearchResultView, locationSearchResultCity, locationSearchResultCountry);
    }
    // Turns the failing id into its resource name; for example, a missing country view yields a
    // message ending in id/locationSearchResultCountry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
