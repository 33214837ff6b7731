/*
 * Holds typed references to the views of the super-like paywall layout, so callers do not have to
 * look them up by ID. Both inflate overloads create the layout and pass its root to bind. bind
 * finds each of the eight child views and hands them, with the root cast to ConstraintLayout, to
 * the private constructor. If any child is absent, bind throws rather than returning a half-filled
 * binding.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.premium.fourproductspaywall.PaywallProductsRecyclerView;

public final class FragmentSuperLikePaywallBinding implements ViewBinding {
  /**
   * Root of the bound tree. Outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewFrame;

  @NonNull
  public final PaywallProductsRecyclerView recyclerViewPaywall;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewContinue;

  @NonNull
  public final TextView textViewDisclaimer;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final ImageView viewBackground;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private FragmentSuperLikePaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewFrame,
      @NonNull PaywallProductsRecyclerView recyclerViewPaywall, @NonNull TextView textViewBody,
      @NonNull TextView textViewContinue, @NonNull TextView textViewDisclaimer,
      @NonNull TextView textViewTitle, @NonNull ImageView viewBackground) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.imageViewFrame = imageViewFrame;
    this.recyclerViewPaywall = recyclerViewPaywall;
    this.textViewBody = textViewBody;
    this.textViewContinue = textViewContinue;
    this.textViewDisclaimer = textViewDisclaimer;
    this.textViewTitle = textViewTitle;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout attributes that depend on a container are not
   * applied, and the view stays detached.
   */
  @NonNull
  public static FragmentSuperLikePaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperLikePaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false builds layout parameters suited to that
    // parent while leaving the add to the step below. When attachToParent is true, parent must not
    // be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_super_like_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperLikePaywallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found. For example, if textViewBody is absent, the three earlier lookups
    // succeeded and id is R.id.textViewBody at the throw. findChildViewById searches only below
    // the root.
    missingId: {
      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewFrame;
      ImageView imageViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFrame == null) {
        break missingId;
      }

      id = R.id.recyclerViewPaywall;
      PaywallProductsRecyclerView recyclerViewPaywall = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaywall == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewContinue;
      TextView textViewContinue = ViewBindings.findChildViewById(rootView, id);
      if (textViewContinue == null) {
        break missingId;
      }

      id = R.id.textViewDisclaimer;
      TextView textViewDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisclaimer == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      ImageView viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentSuperLikePaywallBinding((ConstraintLayout) rootView, imageViewClose,
          imageViewFrame, recyclerViewPaywall, textViewBody, textViewContinue, textViewDisclaimer,
          textViewTitle, viewBackground);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its entry name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
