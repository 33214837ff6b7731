/*
 * Binds the generic filter row layout: a LinearLayout root holding a divider view and two
 * TextViews, a title and a value. inflate creates the view tree and passes it to bind. bind
 * resolves the three children by id and hands them to the private constructor. A missing child
 * aborts with an exception that names its resource, so no half-filled binding is ever returned.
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

public final class PremiumFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View premiumFilterItemDivider;

  @NonNull
  public final TextView premiumFilterItemTitle;

  @NonNull
  public final TextView premiumFilterItemValue;

  private PremiumFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull View premiumFilterItemDivider, @NonNull TextView premiumFilterItemTitle,
      @NonNull TextView premiumFilterItemValue) {
    this.rootView = rootView;
    this.premiumFilterItemDivider = premiumFilterItemDivider;
    this.premiumFilterItemTitle = premiumFilterItemTitle;
    this.premiumFilterItemValue = premiumFilterItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.premium_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: each failed lookup breaks out to the throw below and skips the
    // constructor. Lookups run divider, title, value, so if both title and value are absent, only
    // the title's id is reported.
    missingId: {
      id = R.id.premiumFilterItemDivider;
      View premiumFilterItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (premiumFilterItemDivider == null) {
        break missingId;
      }

      id = R.id.premiumFilterItemTitle;
      TextView premiumFilterItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumFilterItemTitle == null) {
        break missingId;
      }

      id = R.id.premiumFilterItemValue;
      TextView premiumFilterItemValue = ViewBindings.findChildViewById(rootView, id);
      if (premiumFilterItemValue == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. Any other type fails
      // here with ClassCastException rather than with the missing-view message.
      return new PremiumFilterItemBinding((LinearLayout) rootView, premiumFilterItemDivider,
          premiumFilterItemTitle, premiumFilterItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
