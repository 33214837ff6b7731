/*
 * Binds the hidden-inbox activity layout to typed fields. inflate builds the view tree from
 * activity_hidden_inbox and passes the root to bind. bind looks up each required child by ID in a
 * fixed order and wraps the two included layouts in their own bindings. It then either returns a
 * fully populated binding or throws, naming the first ID it could not find. Callers reach views
 * through the public fields and the root through getRoot.
 */
package com.minevex.feature_chat_inbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.views.LoadingButton;
import com.minevex.feature_chat_inbox.R;

public final class ActivityHiddenInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included empty-state layout; IncludeHiddenChatsEmptyStateBinding.bind resolves its
   * children within the include's root.
   */
  @NonNull
  public final IncludeHiddenChatsEmptyStateBinding includeEmptyState;

  @NonNull
  public final IncludeInboxErrorStateBinding includeErrorState;

  @NonNull
  public final LoadingButton loadingButtonLoadMore;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView textViewDisclaimer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHiddenInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeHiddenChatsEmptyStateBinding includeEmptyState,
      @NonNull IncludeInboxErrorStateBinding includeErrorState,
      @NonNull LoadingButton loadingButtonLoadMore, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView textViewDisclaimer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.includeEmptyState = includeEmptyState;
    this.includeErrorState = includeErrorState;
    this.loadingButtonLoadMore = loadingButtonLoadMore;
    this.nestedScrollView = nestedScrollView;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
    this.textViewDisclaimer = textViewDisclaimer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHiddenInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHiddenInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout parameters
    // for the root, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_hidden_inbox, parent, false);
    // When true, the root is added to parent after inflation and before binding; when false,
    // adding it is left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHiddenInboxBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw with id still holding the ID that failed.
    missingId: {
      id = R.id.include_empty_state;
      View includeEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyState == null) {
        break missingId;
      }
      // The nested bind checks the include's own children and throws from there if one is missing.
      // Each search is confined to its include, so both includes can use the child ID textView
      // without clashing.
      IncludeHiddenChatsEmptyStateBinding binding_includeEmptyState = IncludeHiddenChatsEmptyStateBinding.bind(includeEmptyState);

      id = R.id.include_error_state;
      View includeErrorState = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorState == null) {
        break missingId;
      }
      IncludeInboxErrorStateBinding binding_includeErrorState = IncludeInboxErrorStateBinding.bind(includeErrorState);

      id = R.id.loadingButtonLoadMore;
      LoadingButton loadingButtonLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadingButtonLoadMore == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.textViewDisclaimer;
      TextView textViewDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisclaimer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a ConstraintLayout; every lookup
      // above has succeeded by this point.
      return new ActivityHiddenInboxBinding((ConstraintLayout) rootView, binding_includeEmptyState,
          binding_includeErrorState, loadingButtonLoadMore, nestedScrollView, progress,
          recyclerView, swipeToRefresh, textViewDisclaimer, toolbar);
    }
    // Lookups run in field order, so the first missing view is reported: if progress and toolbar
    // were both absent, id holds R.id.progress and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
