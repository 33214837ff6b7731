/*
 * Inflates and binds the version preference row, whose root is a VersionSettingItemLayout and
 * whose only required child is a TextView. bind throws an error naming the view's id if that
 * TextView is missing, so every returned holder has both its root and its TextView set.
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
import com.minevex.her.R;
import com.minevex.her.settings.VersionSettingItemLayout;

public final class PreferenceVersionBinding implements ViewBinding {
  /**
   * Typed as the custom VersionSettingItemLayout instead of a plain ViewGroup, so getRoot gives
   * callers that type without a cast.
   */
  @NonNull
  private final VersionSettingItemLayout rootView;

  @NonNull
  public final TextView versionTextView;

  private PreferenceVersionBinding(@NonNull VersionSettingItemLayout rootView,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public VersionSettingItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own root for the cast in bind; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.preference_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceVersionBinding bind(@NonNull View rootView) {
    int id = R.id.versionTextView;
    TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
    if (versionTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root element to be a VersionSettingItemLayout; any other root
    // type makes bind throw ClassCastException.
    return new PreferenceVersionBinding((VersionSettingItemLayout) rootView, versionTextView);
  }
}
