/*
 * Inflates and binds the highlighted platinum-tier feature row, using its own layout resource but
 * requiring the same four views as the other tier rows. Both inflate overloads finish in bind, and
 * bind can also be called directly on an existing root. bind searches for each child by id and
 * throws an error naming the first one it cannot find, so a returned instance always has all four
 * fields set.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.R;

public final class PreferenceFeaturePlatinumHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline featureGuideline;

  /**
   * This field is declared as ImageView, so the view with this id in this layout must be an
   * ImageView, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView tier1TextView;

  @NonNull
  public final Guideline tierGuideline;

  @NonNull
  public final TextView title;

  private PreferenceFeaturePlatinumHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline featureGuideline, @NonNull ImageView tier1TextView,
      @NonNull Guideline tierGuideline, @NonNull TextView title) {
    this.rootView = rootView;
    this.featureGuideline = featureGuideline;
    this.tier1TextView = tier1TextView;
    this.tierGuideline = tierGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceFeaturePlatinumHighlightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceFeaturePlatinumHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own root for bind; with attachToParent true,
    // the view is added by hand to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.preference_feature_platinum_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceFeaturePlatinumHighlightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is assigned before each search, breaking out leaves the failing id in place; if
    // all but the title are found, id exits as android.R.id.title.
    missingId: {
      id = R.id.featureGuideline;
      Guideline featureGuideline = ViewBindings.findChildViewById(rootView, id);
      if (featureGuideline == null) {
        break missingId;
      }

      id = R.id.tier1TextView;
      ImageView tier1TextView = ViewBindings.findChildViewById(rootView, id);
      if (tier1TextView == null) {
        break missingId;
      }

      id = R.id.tierGuideline;
      Guideline tierGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tierGuideline == null) {
        break missingId;
      }

      // The title uses the platform id android.R.id.title rather than an app id, so the layout
      // must declare this view as @android:id/title.
      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; this cast requires the root to be a
      // ConstraintLayout.
      return new PreferenceFeaturePlatinumHighlightBinding((ConstraintLayout) rootView,
          featureGuideline, tier1TextView, tierGuideline, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
