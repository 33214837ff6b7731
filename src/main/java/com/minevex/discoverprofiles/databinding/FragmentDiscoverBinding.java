/*
 * Wraps the views of the fragment_discover layout in typed fields so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind is the
 * only route to the private constructor. bind needs every listed child to be present and the root
 * to be a ConstraintLayout, so each instance holds all eight child views plus the root that
 * getRoot returns.
 */
package com.minevex.discoverprofiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.toolbar.AdvancedFilterToolbarView;
import com.minevex.discoverprofiles.R;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdvancedFilterToolbarView advancedFiltersToolbar;

  @NonNull
  public final Button discoverCtaButton;

  @NonNull
  public final LinearLayout discoverEmptyStateFragmentContainer;

  @NonNull
  public final View discoverOverlay;

  @NonNull
  public final RecyclerView discoverRecyclerView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView somethingWentWrongTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentDiscoverBinding(@NonNull ConstraintLayout rootView, @NonNull AdvancedFilterToolbarView advancedFiltersToolbar, @NonNull Button discoverCtaButton, @NonNull LinearLayout discoverEmptyStateFragmentContainer, @NonNull View discoverOverlay, @NonNull RecyclerView discoverRecyclerView, @NonNull ProgressBar loadingProgressBar, @NonNull TextView somethingWentWrongTextView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.advancedFiltersToolbar = advancedFiltersToolbar;
    this.discoverCtaButton = discoverCtaButton;
    this.discoverEmptyStateFragmentContainer = discoverEmptyStateFragmentContainer;
    this.discoverOverlay = discoverOverlay;
    this.discoverRecyclerView = discoverRecyclerView;
    this.loadingProgressBar = loadingProgressBar;
    this.somethingWentWrongTextView = somethingWentWrongTextView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root instead of the
    // parent. Passing parent still lets the root pick up layout params from it.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    // Attaching is done by hand after inflation. It needs a non-null parent when attachToParent is
    // true, or parent.addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the child that was not found. The lookups run in the order shown, so when
    // several children are missing only the earliest one is reported.
    missingId: {
      id = R.id.advancedFiltersToolbar;
      // The lookup result is assigned straight to the field's type, so a view that has this ID but
      // a different class fails with a ClassCastException.
      AdvancedFilterToolbarView advancedFiltersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (advancedFiltersToolbar == null) {
        break missingId;
      }

      id = R.id.discoverCtaButton;
      Button discoverCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (discoverCtaButton == null) {
        break missingId;
      }

      id = R.id.discoverEmptyStateFragmentContainer;
      LinearLayout discoverEmptyStateFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (discoverEmptyStateFragmentContainer == null) {
        break missingId;
      }

      id = R.id.discoverOverlay;
      View discoverOverlay = ViewBindings.findChildViewById(rootView, id);
      if (discoverOverlay == null) {
        break missingId;
      }

      id = R.id.discoverRecyclerView;
      RecyclerView discoverRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (discoverRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.somethingWentWrongTextView;
      TextView somethingWentWrongTextView = ViewBindings.findChildViewById(rootView, id);
      if (somethingWentWrongTextView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast also requires the root view itself
      // to be a ConstraintLayout.
      return new FragmentDiscoverBinding((ConstraintLayout) rootView, advancedFiltersToolbar, discoverCtaButton, discoverEmptyStateFragmentContainer, discoverOverlay, discoverRecyclerView, loadingProgressBar, somethingWentWrongTextView, swipeRefresh);
    }
    // Turns the numeric ID left in id into its resource name for the message. For example, if
    // discoverOverlay were absent, id would still hold R.id.discoverOverlay and the exception
    // would name that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
