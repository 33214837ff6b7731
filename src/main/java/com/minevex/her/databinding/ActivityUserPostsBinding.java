/*
 * Gives typed access to the activity_user_posts layout: a posts RecyclerView, a toolbar, and three
 * texts for an empty state (title, body and call to action). inflate builds the tree and passes
 * the root to bind. bind resolves all five children by id before calling the private constructor,
 * so the binding's final fields are never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ActivityUserPostsBinding implements ViewBinding {
  /**
   * The ConstraintLayout root that getRoot hands back for attaching the screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView userPostsEmptyCta;

  @NonNull
  public final TextView userPostsEmptyText;

  @NonNull
  public final TextView userPostsEmptyTitle;

  @NonNull
  public final RecyclerView userPostsRecyclerView;

  @NonNull
  public final Toolbar userPostsToolbar;

  private ActivityUserPostsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView userPostsEmptyCta, @NonNull TextView userPostsEmptyText,
      @NonNull TextView userPostsEmptyTitle, @NonNull RecyclerView userPostsRecyclerView,
      @NonNull Toolbar userPostsToolbar) {
    this.rootView = rootView;
    this.userPostsEmptyCta = userPostsEmptyCta;
    this.userPostsEmptyText = userPostsEmptyText;
    this.userPostsEmptyTitle = userPostsEmptyTitle;
    this.userPostsRecyclerView = userPostsRecyclerView;
    this.userPostsToolbar = userPostsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root. A supplied parent only shapes
    // that root's layout params.
    View root = inflater.inflate(R.layout.activity_user_posts, parent, false);
    // parent must be non-null on this path, since addView is called on it. The root is added
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPostsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    // Each lookup runs only if the previous one succeeded. If the empty-state title and the
    // RecyclerView are both absent, only userPostsEmptyTitle is reported because it is checked
    // first.
    missingId: {
      id = R.id.userPostsEmptyCta;
      TextView userPostsEmptyCta = ViewBindings.findChildViewById(rootView, id);
      if (userPostsEmptyCta == null) {
        break missingId;
      }

      id = R.id.userPostsEmptyText;
      TextView userPostsEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (userPostsEmptyText == null) {
        break missingId;
      }

      id = R.id.userPostsEmptyTitle;
      TextView userPostsEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (userPostsEmptyTitle == null) {
        break missingId;
      }

      id = R.id.userPostsRecyclerView;
      RecyclerView userPostsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userPostsRecyclerView == null) {
        break missingId;
      }

      id = R.id.userPostsToolbar;
      Toolbar userPostsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (userPostsToolbar == null) {
        break missingId;
      }

      // Reached only with all five views found. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityUserPostsBinding((ConstraintLayout) rootView, userPostsEmptyCta,
          userPostsEmptyText, userPostsEmptyTitle, userPostsRecyclerView, userPostsToolbar);
    }
    // Maps the id to its package:type/entry name so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
