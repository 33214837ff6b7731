/*
 * Binds the selectable pill layout by taking its root view, looking up the required child views by
 * id and keeping them in public final fields. Both inflate overloads end in bind, and bind is the
 * only place an instance is built, so a binding exists only when every required view was found.
 * The root CardView is also stored as cardViewBorder, so those two fields refer to the same view.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

/**
 * Implementation of {@link ViewBinding} the for {@code view_holder_selectable_pill.xml} layout file.
 */
public final class ViewHolderSelectablePillBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewBorder;

  @NonNull
  public final CardView cardViewContent;

  @NonNull
  public final TextView textViewTitle;

  private ViewHolderSelectablePillBinding(@NonNull final CardView rootView,
      @NonNull final CardView cardViewBorder, @NonNull final CardView cardViewContent,
      @NonNull final TextView textViewTitle) {
    this.rootView = rootView;
    this.cardViewBorder = cardViewBorder;
    this.cardViewContent = cardViewContent;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSelectablePillBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSelectablePillBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root instead of parent, while a non-null
    // parent still supplies layout params; attaching is then done by hand. If attachToParent is
    // true and parent is null, addView throws NullPointerException.
    final View root = inflater.inflate(R.layout.view_holder_selectable_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSelectablePillBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // id always holds the last id looked up, so after a break it names the missing view. For
    // example, if cardViewContent is found but textViewTitle is not, the message names
    // textViewTitle.
    missingId: {
      id = R.id.cardViewContent;
      final CardView cardViewContent = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContent == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      final TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast to CardView twice, once as the root and once as cardViewBorder. A root of
      // any other view type throws ClassCastException here.
      return new ViewHolderSelectablePillBinding((CardView) rootView, (CardView) rootView,
          cardViewContent, textViewTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
