/*
 * Binds the main inbox fragment layout to typed fields. inflate builds the tree from
 * fragment_inbox and passes its root to bind. bind resolves each required child by ID in a fixed
 * order, wraps the included error state in its own binding, and reuses the root itself as
 * swipeToRefresh. The result is either a fully populated binding or a NullPointerException naming
 * the first missing ID. Because the root is a SwipeRefreshLayout, getRoot and swipeToRefresh
 * return the same view.
 */
package com.minevex.feature_chat_inbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.emptystates.ChatInboxPremiumEmptyState;
import com.minevex.coreui.emptystates.EmptyStateView;
import com.minevex.coreui.toolbar.HomeToolbarView;
import com.minevex.coreui.views.ArchiveConversationButton;
import com.minevex.coreui.views.LoadingButton;
import com.minevex.feature_chat_inbox.R;
import com.minevex.feature_chat_inbox.ui.AllYourLikesView;
import com.minevex.feature_chat_inbox.ui.UnlockAllYourLikesView;

public final class FragmentInboxBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Named exactly as the layout ID R.id.AllYourLikes, capital included.
   */
  @NonNull
  public final AllYourLikesView AllYourLikes;

  @NonNull
  public final ChatInboxPremiumEmptyState chatInboxPremiumEmptyState;

  @NonNull
  public final HomeToolbarView homeToolbar;

  @NonNull
  public final ArchiveConversationButton inboxArchiveConversationButton;

  @NonNull
  public final EmptyStateView inboxEmptyStateBoosts;

  @NonNull
  public final RecyclerView inboxRecyclerView;

  /**
   * Wraps the included error layout; IncludeInboxErrorStateBinding.bind resolves its button and
   * text within the include's root.
   */
  @NonNull
  public final IncludeInboxErrorStateBinding includeErrorState;

  @NonNull
  public final LinearLayout linearLayoutLikes;

  @NonNull
  public final LoadingButton loadingButtonLoadMore;

  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * Same object as rootView, set from the root view in bind rather than found by ID.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final UnlockAllYourLikesView unlockAllYourLikes;

  private FragmentInboxBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AllYourLikesView AllYourLikes,
      @NonNull ChatInboxPremiumEmptyState chatInboxPremiumEmptyState,
      @NonNull HomeToolbarView homeToolbar,
      @NonNull ArchiveConversationButton inboxArchiveConversationButton,
      @NonNull EmptyStateView inboxEmptyStateBoosts, @NonNull RecyclerView inboxRecyclerView,
      @NonNull IncludeInboxErrorStateBinding includeErrorState,
      @NonNull LinearLayout linearLayoutLikes, @NonNull LoadingButton loadingButtonLoadMore,
      @NonNull ProgressBar progressBarLoading, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull UnlockAllYourLikesView unlockAllYourLikes) {
    this.rootView = rootView;
    this.AllYourLikes = AllYourLikes;
    this.chatInboxPremiumEmptyState = chatInboxPremiumEmptyState;
    this.homeToolbar = homeToolbar;
    this.inboxArchiveConversationButton = inboxArchiveConversationButton;
    this.inboxEmptyStateBoosts = inboxEmptyStateBoosts;
    this.inboxRecyclerView = inboxRecyclerView;
    this.includeErrorState = includeErrorState;
    this.linearLayoutLikes = linearLayoutLikes;
    this.loadingButtonLoadMore = loadingButtonLoadMore;
    this.progressBarLoading = progressBarLoading;
    this.swipeToRefresh = swipeToRefresh;
    this.unlockAllYourLikes = unlockAllYourLikes;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout parameters and is not
   * attached.
   */
  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater; a non-null parent still provides layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and leaving id set
    // to the ID that failed.
    missingId: {
      id = R.id.AllYourLikes;
      AllYourLikesView AllYourLikes = ViewBindings.findChildViewById(rootView, id);
      if (AllYourLikes == null) {
        break missingId;
      }

      id = R.id.chatInboxPremiumEmptyState;
      ChatInboxPremiumEmptyState chatInboxPremiumEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (chatInboxPremiumEmptyState == null) {
        break missingId;
      }

      id = R.id.homeToolbar;
      HomeToolbarView homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }

      id = R.id.inboxArchiveConversationButton;
      ArchiveConversationButton inboxArchiveConversationButton = ViewBindings.findChildViewById(rootView, id);
      if (inboxArchiveConversationButton == null) {
        break missingId;
      }

      id = R.id.inboxEmptyStateBoosts;
      EmptyStateView inboxEmptyStateBoosts = ViewBindings.findChildViewById(rootView, id);
      if (inboxEmptyStateBoosts == null) {
        break missingId;
      }

      id = R.id.inboxRecyclerView;
      RecyclerView inboxRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inboxRecyclerView == null) {
        break missingId;
      }

      id = R.id.include_error_state;
      // The include is found by its include ID, and the nested bind then checks its contents. If
      // one of those is missing, the nested bind throws on its own instead of breaking to the
      // message below.
      View includeErrorState = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorState == null) {
        break missingId;
      }
      IncludeInboxErrorStateBinding binding_includeErrorState = IncludeInboxErrorStateBinding.bind(includeErrorState);

      id = R.id.linearLayoutLikes;
      LinearLayout linearLayoutLikes = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLikes == null) {
        break missingId;
      }

      id = R.id.loadingButtonLoadMore;
      LoadingButton loadingButtonLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadingButtonLoadMore == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      // swipeToRefresh is the root, so it needs no search and sets no id. If the root is not a
      // SwipeRefreshLayout, this cast fails before unlockAllYourLikes is checked.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      // Checked last, after the root cast, so a missing unlockAllYourLikes is reported only once
      // every other lookup has passed.
      id = R.id.unlockAllYourLikes;
      UnlockAllYourLikesView unlockAllYourLikes = ViewBindings.findChildViewById(rootView, id);
      if (unlockAllYourLikes == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, giving the same object as swipeToRefresh.
      return new FragmentInboxBinding((SwipeRefreshLayout) rootView, AllYourLikes,
          chatInboxPremiumEmptyState, homeToolbar, inboxArchiveConversationButton,
          inboxEmptyStateBoosts, inboxRecyclerView, binding_includeErrorState, linearLayoutLikes,
          loadingButtonLoadMore, progressBarLoading, swipeToRefresh, unlockAllYourLikes);
    }
    // Order matters for the message: with both homeToolbar and progressBarLoading missing,
    // homeToolbar is checked first, so id ends as R.id.homeToolbar and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
