/*
 * Binds the all-your-likes layout to typed fields: a profiles list, a heading text and two divider
 * views. inflate builds the tree from all_your_likes_view and passes its root to bind. bind
 * resolves each child by ID and either returns the binding or throws, naming the first missing ID.
 */
package com.minevex.feature_chat_inbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.feature_chat_inbox.R;

public final class AllYourLikesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewProfiles;

  @NonNull
  public final TextView textViewLikesYou;

  /**
   * Kept as a plain View; the binding requires nothing of the divider beyond being a view.
   */
  @NonNull
  public final View viewDividerBottom;

  @NonNull
  public final View viewDividerTop;

  private AllYourLikesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewProfiles, @NonNull TextView textViewLikesYou,
      @NonNull View viewDividerBottom, @NonNull View viewDividerTop) {
    this.rootView = rootView;
    this.recyclerViewProfiles = recyclerViewProfiles;
    this.textViewLikesYou = textViewLikesYou;
    this.viewDividerBottom = viewDividerBottom;
    this.viewDividerTop = viewDividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllYourLikesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllYourLikesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; a non-null parent only contributes layout parameters, and
    // attaching happens below when requested.
    View root = inflater.inflate(R.layout.all_your_likes_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllYourLikesViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first null, breaking to the throw with id naming
    // that view.
    missingId: {
      id = R.id.recyclerViewProfiles;
      RecyclerView recyclerViewProfiles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProfiles == null) {
        break missingId;
      }

      id = R.id.textViewLikesYou;
      TextView textViewLikesYou = ViewBindings.findChildViewById(rootView, id);
      if (textViewLikesYou == null) {
        break missingId;
      }

      id = R.id.viewDividerBottom;
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      id = R.id.viewDividerTop;
      // If both dividers were missing, viewDividerBottom is checked first, so its ID is the one
      // reported.
      View viewDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTop == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast requires the layout's root to be
      // a ConstraintLayout.
      return new AllYourLikesViewBinding((ConstraintLayout) rootView, recyclerViewProfiles,
          textViewLikesYou, viewDividerBottom, viewDividerTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
