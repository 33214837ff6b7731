/*
 * Gives typed access to the activity_thirst_mode_credits layout: an available-credits text, a
 * ledger list inside a swipe-to-refresh container, a toolbar and a top button. inflate builds the
 * tree and passes its root to bind. bind resolves the five children by id before calling the
 * private constructor, so a binding exists only when all of them were found and its final fields
 * are never null.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.minevex.her.R;

public final class ActivityThirstModeCreditsBinding implements ViewBinding {
  /**
   * The layout root, kept as a ConstraintLayout and returned by getRoot for attaching or
   * displaying the whole screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView thirstModeCreditsAvailableText;

  @NonNull
  public final RecyclerView thirstModeCreditsLedgerList;

  @NonNull
  public final SwipeRefreshLayout thirstModeCreditsSwipeRefresh;

  @NonNull
  public final Toolbar thirstModeCreditsToolbar;

  @NonNull
  public final MaterialButton thirstModeCreditsTopButton;

  private ActivityThirstModeCreditsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView thirstModeCreditsAvailableText,
      @NonNull RecyclerView thirstModeCreditsLedgerList,
      @NonNull SwipeRefreshLayout thirstModeCreditsSwipeRefresh,
      @NonNull Toolbar thirstModeCreditsToolbar,
      @NonNull MaterialButton thirstModeCreditsTopButton) {
    this.rootView = rootView;
    this.thirstModeCreditsAvailableText = thirstModeCreditsAvailableText;
    this.thirstModeCreditsLedgerList = thirstModeCreditsLedgerList;
    this.thirstModeCreditsSwipeRefresh = thirstModeCreditsSwipeRefresh;
    this.thirstModeCreditsToolbar = thirstModeCreditsToolbar;
    this.thirstModeCreditsTopButton = thirstModeCreditsTopButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirstModeCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirstModeCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root. The
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_thirst_mode_credits, parent, false);
    // Attaching is done by hand so bind still receives the layout root. This path needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirstModeCreditsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    // Children are checked in the order written. If both the swipe-refresh layout and the toolbar
    // are missing, id holds the swipe-refresh id when the block is left, and only that view is
    // reported.
    missingId: {
      id = R.id.thirstModeCreditsAvailableText;
      TextView thirstModeCreditsAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (thirstModeCreditsAvailableText == null) {
        break missingId;
      }

      id = R.id.thirstModeCreditsLedgerList;
      RecyclerView thirstModeCreditsLedgerList = ViewBindings.findChildViewById(rootView, id);
      if (thirstModeCreditsLedgerList == null) {
        break missingId;
      }

      id = R.id.thirstModeCreditsSwipeRefresh;
      SwipeRefreshLayout thirstModeCreditsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (thirstModeCreditsSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.thirstModeCreditsToolbar;
      Toolbar thirstModeCreditsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (thirstModeCreditsToolbar == null) {
        break missingId;
      }

      id = R.id.thirstModeCreditsTopButton;
      MaterialButton thirstModeCreditsTopButton = ViewBindings.findChildViewById(rootView, id);
      if (thirstModeCreditsTopButton == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ActivityThirstModeCreditsBinding((ConstraintLayout) rootView,
          thirstModeCreditsAvailableText, thirstModeCreditsLedgerList,
          thirstModeCreditsSwipeRefresh, thirstModeCreditsToolbar, thirstModeCreditsTopButton);
    }
    // Converts the id into its full resource name (package:type/entry) so the thrown message
    // points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
