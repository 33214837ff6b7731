/*
 * Binds the views of the unlock_all_your_likes_view layout to typed fields so callers reach each
 * child without doing their own lookups. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree, and bind finds each required child by id under the
 * root and throws with the name of the first one absent. Only a fully found set reaches the
 * constructor, and getRoot hands back the top ConstraintLayout for placing on screen.
 */
package com.minevex.feature_chat_inbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.feature_chat_inbox.R;

public final class UnlockAllYourLikesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLineVertical;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerViewProfiles;

  @NonNull
  public final TextView textViewLikes;

  @NonNull
  public final TextView textViewUnlock;

  @NonNull
  public final View viewDividerBottom;

  @NonNull
  public final View viewDividerTop;

  @NonNull
  public final View viewGradient;

  private UnlockAllYourLikesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineVertical, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerViewProfiles, @NonNull TextView textViewLikes,
      @NonNull TextView textViewUnlock, @NonNull View viewDividerBottom,
      @NonNull View viewDividerTop, @NonNull View viewGradient) {
    this.rootView = rootView;
    this.guideLineVertical = guideLineVertical;
    this.imageView = imageView;
    this.recyclerViewProfiles = recyclerViewProfiles;
    this.textViewLikes = textViewLikes;
    this.textViewUnlock = textViewUnlock;
    this.viewDividerBottom = viewDividerBottom;
    this.viewDividerTop = viewDividerTop;
    this.viewGradient = viewGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockAllYourLikesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for, so the root's own
    // layout attributes are not turned into params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockAllYourLikesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below, so bind
    // receives the layout root itself in both cases. Passing parent still lets the root's layout
    // params be built for it.
    View root = inflater.inflate(R.layout.unlock_all_your_likes_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockAllYourLikesViewBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent only the first is reported. For
      // example, with both imageView and viewGradient missing, the exception names imageView.
      id = R.id.guideLineVertical;
      Guideline guideLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideLineVertical == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerViewProfiles;
      RecyclerView recyclerViewProfiles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProfiles == null) {
        break missingId;
      }

      id = R.id.textViewLikes;
      TextView textViewLikes = ViewBindings.findChildViewById(rootView, id);
      if (textViewLikes == null) {
        break missingId;
      }

      id = R.id.textViewUnlock;
      TextView textViewUnlock = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnlock == null) {
        break missingId;
      }

      id = R.id.viewDividerBottom;
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      id = R.id.viewDividerTop;
      View viewDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTop == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      // The cast holds only if the passed view is the layout's ConstraintLayout root. Any other
      // type throws ClassCastException here, after every child lookup has already succeeded.
      return new UnlockAllYourLikesViewBinding((ConstraintLayout) rootView, guideLineVertical,
          imageView, recyclerViewProfiles, textViewLikes, textViewUnlock, viewDividerBottom,
          viewDividerTop, viewGradient);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
