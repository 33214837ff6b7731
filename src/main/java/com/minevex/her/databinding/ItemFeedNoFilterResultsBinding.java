/*
 * Wraps the layout shown when feed filters leave no results and gives callers typed references to
 * its views. Either inflate overload turns the layout resource into a view tree and passes it to
 * bind. bind resolves the filters button by id and builds an immutable holder.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ItemFeedNoFilterResultsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button emptyFeedFiltersButton;

  @NonNull
  public final CardView emptyFeedViewAdjustFilters;

  private ItemFeedNoFilterResultsBinding(@NonNull CardView rootView,
      @NonNull Button emptyFeedFiltersButton, @NonNull CardView emptyFeedViewAdjustFilters) {
    this.rootView = rootView;
    this.emptyFeedFiltersButton = emptyFeedFiltersButton;
    this.emptyFeedViewAdjustFilters = emptyFeedViewAdjustFilters;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedNoFilterResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedNoFilterResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params; the view is
    // added by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_feed_no_filter_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedNoFilterResultsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error path with id still holding the
    // resource that was not found.
    missingId: {
      id = R.id.emptyFeedFiltersButton;
      Button emptyFeedFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyFeedFiltersButton == null) {
        break missingId;
      }

      // The adjust-filters card is the root itself, cast rather than looked up, so it and getRoot
      // return the same object; a root of any other type throws ClassCastException here.
      CardView emptyFeedViewAdjustFilters = (CardView) rootView;

      return new ItemFeedNoFilterResultsBinding((CardView) rootView, emptyFeedFiltersButton,
          emptyFeedViewAdjustFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
