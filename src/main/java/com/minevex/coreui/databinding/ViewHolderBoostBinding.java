package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevex.coreui.R;
import com.minevex.coreui.progress.BoostProgress;

/**
 * A view binding class for the `R.layout.view_holder_boost` layout resource that allows programmatic
 * access to the UI elements defined in the layout XML.
 */
public final class ViewHolderBoostBinding implements ViewBinding {

  /**
   * A {@link BoostProgress} view that represents the root of the layout.
   */
  @NonNull
  private final BoostProgress rootView;

  /**
   * The {@link BoostProgress} view of the layout, which is also its root.
   */
  @NonNull
  public final BoostProgress boost;

  /**
   * rootView and boost always hold the same BoostProgress instance, because bind passes one object
   * for both.
   */
  private ViewHolderBoostBinding(@NonNull BoostProgress rootView, @NonNull BoostProgress boost) {
    this.rootView = rootView;
    this.boost = boost;
  }

  @Override
  @NonNull
  public BoostProgress getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and creates a new {@link ViewHolderBoostBinding} instance.
   *
   * @param inflater The current layout inflater.
   * @return A new instance of the {@link ViewHolderBoostBinding} class.
   */
  @NonNull
  public static ViewHolderBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and creates a new {@link ViewHolderBoostBinding} instance.
   *
   * @param inflater     The current layout inflater.
   * @param parent       The parent view group.
   * @param attachToRoot True if the inflated view should be attached to the parent view group,
   *                     false otherwise.
   * @return A new instance of the {@link ViewHolderBoostBinding} class.
   */
  @NonNull
  public static ViewHolderBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attaching is done separately below, so this returns the layout's own root. parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.view_holder_boost, parent, false);
    // If attachToRoot is true, parent must be non-null or addView throws NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the layout to the {@link ViewHolderBoostBinding} instance.
   *
   * @param rootView The root view of the layout.
   * @return A new instance of the {@link ViewHolderBoostBinding} class.
   */
  @NonNull
  public static ViewHolderBoostBinding bind(@NonNull View rootView) {
    // The root is the layout's only view, so there is no child lookup and no missing-id path. This
    // check is the only null handling.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a BoostProgress.
    return new ViewHolderBoostBinding((BoostProgress) rootView, (BoostProgress) rootView);
  }
}
