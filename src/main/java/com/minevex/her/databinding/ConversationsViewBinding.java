/*
 * Binds the conversations_view layout, whose root is itself a SwipeRefreshLayout, to typed fields
 * for the progress bar, the conversation list, the likes header and two included sub-layouts. bind
 * walks the children in a fixed order. It finds the included empty-state and error sections as
 * plain views and then wraps each in its own binding, so a failure can come from either level. The
 * root is returned both by getRoot and as swipeToRefreshView.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.views.SeeAllYourLikesButton;
import com.minevex.her.R;

public final class ConversationsViewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar conversationsProgressBar;

  @NonNull
  public final RecyclerView conversationsRecyclerView;

  @NonNull
  public final EmptyConversationsBinding includedEmptyConversations;

  @NonNull
  public final ErrorDefaultBinding includedErrorDefault;

  @NonNull
  public final SeeAllYourLikesButton likesHeaderView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshView;

  private ConversationsViewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar conversationsProgressBar,
      @NonNull RecyclerView conversationsRecyclerView,
      @NonNull EmptyConversationsBinding includedEmptyConversations,
      @NonNull ErrorDefaultBinding includedErrorDefault,
      @NonNull SeeAllYourLikesButton likesHeaderView,
      @NonNull SwipeRefreshLayout swipeToRefreshView) {
    this.rootView = rootView;
    this.conversationsProgressBar = conversationsProgressBar;
    this.conversationsRecyclerView = conversationsRecyclerView;
    this.includedEmptyConversations = includedEmptyConversations;
    this.includedErrorDefault = includedErrorDefault;
    this.likesHeaderView = likesHeaderView;
    this.swipeToRefreshView = swipeToRefreshView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns this layout's root. Attaching, when
    // requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.conversations_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.conversationsProgressBar;
      ProgressBar conversationsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (conversationsProgressBar == null) {
        break missingId;
      }

      id = R.id.conversationsRecyclerView;
      RecyclerView conversationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (conversationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.includedEmptyConversations;
      // The included section is fetched as a plain View. It is then passed to
      // EmptyConversationsBinding.bind, which builds the nested binding stored in
      // includedEmptyConversations.
      View includedEmptyConversations = ViewBindings.findChildViewById(rootView, id);
      if (includedEmptyConversations == null) {
        break missingId;
      }
      EmptyConversationsBinding binding_includedEmptyConversations = EmptyConversationsBinding.bind(includedEmptyConversations);

      id = R.id.includedErrorDefault;
      View includedErrorDefault = ViewBindings.findChildViewById(rootView, id);
      if (includedErrorDefault == null) {
        break missingId;
      }
      // ErrorDefaultBinding.bind needs defaultErrorScreenRetryCta inside the included view and a
      // LinearLayout root. If that child is absent, it throws naming defaultErrorScreenRetryCta
      // rather than includedErrorDefault.
      ErrorDefaultBinding binding_includedErrorDefault = ErrorDefaultBinding.bind(includedErrorDefault);

      id = R.id.likesHeaderView;
      SeeAllYourLikesButton likesHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (likesHeaderView == null) {
        break missingId;
      }

      // No lookup happens for this field: it is the root view itself, so it and getRoot return the
      // same object, and this step leaves id unchanged.
      SwipeRefreshLayout swipeToRefreshView = (SwipeRefreshLayout) rootView;

      // Reaching this point means all five lookups succeeded, and both nested bindings were built
      // without throwing.
      return new ConversationsViewBinding((SwipeRefreshLayout) rootView, conversationsProgressBar,
          conversationsRecyclerView, binding_includedEmptyConversations,
          binding_includedErrorDefault, likesHeaderView, swipeToRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
