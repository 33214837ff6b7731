/*
 * Binds the her_preference_category_not_first layout in the same way as the other category
 * binding: its root TextView is the whole layout and serves as both root and title. The inflate
 * overloads create it, and bind wraps it with no child lookups.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevex.coreui.R;

public final class HerPreferenceCategoryNotFirstBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private HerPreferenceCategoryNotFirstBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HerPreferenceCategoryNotFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HerPreferenceCategoryNotFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call, so attachToParent decides whether addView runs.
    View root = inflater.inflate(R.layout.her_preference_category_not_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HerPreferenceCategoryNotFirstBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException; there is no missing-ID
    // path because no children are searched.
    TextView title = (TextView) rootView;

    return new HerPreferenceCategoryNotFirstBinding((TextView) rootView, title);
  }
}
