/*
 * Binds the discover fragment layout. Its root appears as two fields, rootLayout and rootView,
 * both set to the same ConstraintLayout, alongside seven required children found by id. Both
 * inflate overloads end in bind, which looks up the children in a fixed order and builds the
 * instance only when none is missing. A missing child raises a NullPointerException naming the
 * first absent id.
 */
package com.minevex.feature_alllikes.databinding;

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

import com.minevex.feature_alllikes.R;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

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

  /**
   * Public handle on the root itself, not a child: bind fills it from the cast root without any id
   * lookup, so it is never null when the rest are found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView somethingWentWrongTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentDiscoverBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button discoverCtaButton,
      @NonNull LinearLayout discoverEmptyStateFragmentContainer, @NonNull View discoverOverlay,
      @NonNull RecyclerView discoverRecyclerView, @NonNull ProgressBar loadingProgressBar,
      @NonNull ConstraintLayout rootView, @NonNull TextView somethingWentWrongTextView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootLayout = rootLayout;
    this.discoverCtaButton = discoverCtaButton;
    this.discoverEmptyStateFragmentContainer = discoverEmptyStateFragmentContainer;
    this.discoverOverlay = discoverOverlay;
    this.discoverRecyclerView = discoverRecyclerView;
    this.loadingProgressBar = loadingProgressBar;
    this.rootView = rootView;
    this.somethingWentWrongTextView = somethingWentWrongTextView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value the layout root that bind expects, even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break skips the return and falls through to the throw with id unchanged. For example, if
    // discoverRecyclerView is absent, id holds R.id.discoverRecyclerView and neither
    // loadingProgressBar nor anything later is looked up.
    missingId: {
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

      // The cast comes after the first five lookups. With a root that is not a ConstraintLayout, a
      // missing earlier child is therefore reported first; otherwise the ClassCastException comes
      // here, before the last two lookups.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      // rootLayout is passed twice, once for the private root and once for the public rootView
      // field, so both fields hold the same object.
      return new FragmentDiscoverBinding(rootLayout, discoverCtaButton,
          discoverEmptyStateFragmentContainer, discoverOverlay, discoverRecyclerView,
          loadingProgressBar, rootLayout, somethingWentWrongTextView, swipeRefresh);
    }
    // Reached only by a break; converts the failed id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
