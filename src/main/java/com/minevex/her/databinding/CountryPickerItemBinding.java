/*
 * Binds the country_picker_item layout, rooted at a CountryItemView, to a code TextView, a name
 * TextView and a flag ImageView. Both inflate overloads lead to bind, which resolves the three
 * children by ID. It either returns a holder of final non-null references or throws naming the
 * first child it could not find.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.login.phonenumber.countries.CountryItemView;

public final class CountryPickerItemBinding implements ViewBinding {
  @NonNull
  private final CountryItemView rootView;

  @NonNull
  public final TextView countryCodeTextView;

  @NonNull
  public final TextView countryNameTextView;

  @NonNull
  public final ImageView flagIconImageView;

  private CountryPickerItemBinding(@NonNull CountryItemView rootView,
      @NonNull TextView countryCodeTextView, @NonNull TextView countryNameTextView,
      @NonNull ImageView flagIconImageView) {
    this.rootView = rootView;
    this.countryCodeTextView = countryCodeTextView;
    this.countryNameTextView = countryNameTextView;
    this.flagIconImageView = flagIconImageView;
  }

  @Override
  @NonNull
  public CountryItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the CountryItemView root, not parent, so bind receives the
    // view it casts. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.country_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPickerItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Checks run in the order code, name, flag; the first null breaks out with id left on that
    // child.
    missingId: {
      id = R.id.countryCodeTextView;
      TextView countryCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTextView == null) {
        break missingId;
      }

      id = R.id.countryNameTextView;
      TextView countryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTextView == null) {
        break missingId;
      }

      id = R.id.flagIconImageView;
      ImageView flagIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (flagIconImageView == null) {
        break missingId;
      }

      // The root must be a CountryItemView, or this cast throws ClassCastException.
      return new CountryPickerItemBinding((CountryItemView) rootView, countryCodeTextView,
          countryNameTextView, flagIconImageView);
    }
    // getResourceName expands id into its full resource name, which is thrown inside a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
