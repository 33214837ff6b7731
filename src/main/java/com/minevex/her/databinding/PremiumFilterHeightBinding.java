/*
 * Wraps the height-filter layout, which holds a RangeBar and a TextView under a LinearLayout root,
 * and gives callers direct references to those views. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. A binding that is returned therefore has every field set.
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

import com.appyvet.materialrangebar.RangeBar;
import com.minevex.her.R;

public final class PremiumFilterHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RangeBar heightRangeBar;

  @NonNull
  public final TextView heightRangeText;

  private PremiumFilterHeightBinding(@NonNull LinearLayout rootView,
      @NonNull RangeBar heightRangeBar, @NonNull TextView heightRangeText) {
    this.rootView = rootView;
    this.heightRangeBar = heightRangeBar;
    this.heightRangeText = heightRangeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumFilterHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumFilterHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent, while the
    // parent still supplies layout params. Attaching is done by hand next, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.premium_filter_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumFilterHeightBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the id currently being checked, so the exception below can name it.
    missingId: {
      id = R.id.heightRangeBar;
      RangeBar heightRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (heightRangeBar == null) {
        break missingId;
      }

      id = R.id.heightRangeText;
      TextView heightRangeText = ViewBindings.findChildViewById(rootView, id);
      if (heightRangeText == null) {
        break missingId;
      }

      return new PremiumFilterHeightBinding((LinearLayout) rootView, heightRangeBar,
          heightRangeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
