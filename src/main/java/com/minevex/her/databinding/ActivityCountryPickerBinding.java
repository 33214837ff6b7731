/*
 * Binds the country picker screen, a CountryPickerView root that contains a RecyclerView of
 * countries and a toolbar. Both inflate methods end in bind, which finds the two children and
 * returns a holder. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.login.phonenumber.countries.CountryPickerView;

public final class ActivityCountryPickerBinding implements ViewBinding {
  @NonNull
  private final CountryPickerView rootView;

  @NonNull
  public final RecyclerView countriesRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCountryPickerBinding(@NonNull CountryPickerView rootView,
      @NonNull RecyclerView countriesRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.countriesRecyclerView = countriesRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CountryPickerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the inflated root, and the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_country_picker, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryPickerBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so it names the missing view after a break.
    int id;
    missingId: {
      id = R.id.countriesRecyclerView;
      RecyclerView countriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after both children were found. A root of another type then throws
      // ClassCastException rather than the missing-id error.
      return new ActivityCountryPickerBinding((CountryPickerView) rootView, countriesRecyclerView,
          toolbar);
    }
    // For example, with the recycler view present but no toolbar, the message ends with
    // ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
