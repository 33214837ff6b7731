/*
 * Inflates and binds the tier-title row, exposing two guidelines and two TextViews. inflate builds
 * the tree from the layout resource, adds it to a parent when asked, and hands the root to bind.
 * bind looks up each child in turn by an app-defined id and returns a holder only when all four
 * are found; otherwise it throws an error naming the first one that is missing.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.R;

public final class PreferenceTierTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline featureGuideline;

  @NonNull
  public final TextView featureTextView;

  /**
   * Here this id is bound as a TextView, unlike the tier feature rows, where the same id is bound
   * as an ImageView.
   */
  @NonNull
  public final TextView tier1TextView;

  @NonNull
  public final Guideline tierGuideline;

  private PreferenceTierTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline featureGuideline, @NonNull TextView featureTextView,
      @NonNull TextView tier1TextView, @NonNull Guideline tierGuideline) {
    this.rootView = rootView;
    this.featureGuideline = featureGuideline;
    this.featureTextView = featureTextView;
    this.tier1TextView = tier1TextView;
    this.tierGuideline = tierGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceTierTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceTierTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own root, so bind sees the layout's views directly; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.preference_tier_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceTierTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id being searched for, so a break reports that view: if featureGuideline
    // and featureTextView are found but tier1TextView is not, id exits as R.id.tier1TextView.
    missingId: {
      id = R.id.featureGuideline;
      Guideline featureGuideline = ViewBindings.findChildViewById(rootView, id);
      if (featureGuideline == null) {
        break missingId;
      }

      id = R.id.featureTextView;
      TextView featureTextView = ViewBindings.findChildViewById(rootView, id);
      if (featureTextView == null) {
        break missingId;
      }

      id = R.id.tier1TextView;
      TextView tier1TextView = ViewBindings.findChildViewById(rootView, id);
      if (tier1TextView == null) {
        break missingId;
      }

      id = R.id.tierGuideline;
      Guideline tierGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tierGuideline == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; this cast needs a ConstraintLayout root.
      return new PreferenceTierTitleBinding((ConstraintLayout) rootView, featureGuideline,
          featureTextView, tier1TextView, tierGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
