/*
 * Binds the empty-preset-filters layout, a LinearLayout root with a title, an image and two
 * buttons. bind finds four children by ID and uses the root itself as emptyPresetFiltersView. It
 * either returns a binding with every field set or throws naming the first missing ID.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class EmptyPresetFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonGetPremium;

  @NonNull
  public final Button buttonGoToForYou;

  @NonNull
  public final LinearLayout emptyPresetFiltersView;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final ImageView imageView;

  private EmptyPresetFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonGetPremium, @NonNull Button buttonGoToForYou,
      @NonNull LinearLayout emptyPresetFiltersView, @NonNull TextView emptyTitle,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.buttonGetPremium = buttonGetPremium;
    this.buttonGoToForYou = buttonGoToForYou;
    this.emptyPresetFiltersView = emptyPresetFiltersView;
    this.emptyTitle = emptyTitle;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyPresetFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPresetFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root so bind can use it; parent, when
    // given, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.empty_preset_filters, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPresetFiltersBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported: if both buttons were missing, only
    // buttonGetPremium would be named, since the first null breaks out.
    missingId: {
      id = R.id.buttonGetPremium;
      Button buttonGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetPremium == null) {
        break missingId;
      }

      id = R.id.buttonGoToForYou;
      Button buttonGoToForYou = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToForYou == null) {
        break missingId;
      }

      // No lookup happens here, so id is not touched; a root other than LinearLayout throws
      // ClassCastException.
      LinearLayout emptyPresetFiltersView = (LinearLayout) rootView;

      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new EmptyPresetFiltersBinding((LinearLayout) rootView, buttonGetPremium,
          buttonGoToForYou, emptyPresetFiltersView, emptyTitle, imageView);
    }
    // getResourceName turns the stored ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
