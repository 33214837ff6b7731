/*
 * Binds the height picker layout: metric and imperial text views, two NumberPicker widgets from
 * the shawnlin library, and start and end guidelines, all under a ConstraintLayout root. inflate
 * creates the tree and passes it to bind. bind requires all six children by ID before calling the
 * private constructor, so every public field is non-null once a binding exists.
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

import com.shawnlin.numberpicker.NumberPicker;
import com.minevex.her.R;

public final class HeightPickerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines only position other views, but they still need IDs in the layout, because bind
   * fails if either one is absent.
   */
  @NonNull
  public final Guideline heightViewEndGuideline;

  @NonNull
  public final TextView heightViewImperialButton;

  @NonNull
  public final TextView heightViewMetricButton;

  @NonNull
  public final Guideline heightViewStartGuideline;

  @NonNull
  public final NumberPicker numberPicker1;

  @NonNull
  public final NumberPicker numberPicker2;

  /**
   * Reached only from bind, after all six lookups have succeeded.
   */
  private HeightPickerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline heightViewEndGuideline, @NonNull TextView heightViewImperialButton,
      @NonNull TextView heightViewMetricButton, @NonNull Guideline heightViewStartGuideline,
      @NonNull NumberPicker numberPicker1, @NonNull NumberPicker numberPicker2) {
    this.rootView = rootView;
    this.heightViewEndGuideline = heightViewEndGuideline;
    this.heightViewImperialButton = heightViewImperialButton;
    this.heightViewMetricButton = heightViewMetricButton;
    this.heightViewStartGuideline = heightViewStartGuideline;
    this.numberPicker1 = numberPicker1;
    this.numberPicker2 = numberPicker2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeightPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeightPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout parameters, then added only when
    // attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.height_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeightPickerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Guidelines are checked before the pickers, in field order. A layout that lacks
    // heightViewStartGuideline and numberPicker2 reports the guideline, because id is overwritten
    // only as each step begins.
    missingId: {
      id = R.id.heightViewEndGuideline;
      Guideline heightViewEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (heightViewEndGuideline == null) {
        break missingId;
      }

      id = R.id.heightViewImperialButton;
      TextView heightViewImperialButton = ViewBindings.findChildViewById(rootView, id);
      if (heightViewImperialButton == null) {
        break missingId;
      }

      id = R.id.heightViewMetricButton;
      TextView heightViewMetricButton = ViewBindings.findChildViewById(rootView, id);
      if (heightViewMetricButton == null) {
        break missingId;
      }

      id = R.id.heightViewStartGuideline;
      Guideline heightViewStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (heightViewStartGuideline == null) {
        break missingId;
      }

      id = R.id.numberPicker1;
      NumberPicker numberPicker1 = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker1 == null) {
        break missingId;
      }

      id = R.id.numberPicker2;
      NumberPicker numberPicker2 = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if it is not a ConstraintLayout, a
      // ClassCastException is thrown instead of the missing-ID message.
      return new HeightPickerViewBinding((ConstraintLayout) rootView, heightViewEndGuideline,
          heightViewImperialButton, heightViewMetricButton, heightViewStartGuideline, numberPicker1,
          numberPicker2);
    }
    // id holds the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
