/*
 * Wraps the featured-like activity layout in one object with a typed, non-null field for each of
 * its eight required children. Both inflate overloads end in bind, and bind can also be handed a
 * root that is already inflated. bind looks up each child by id and builds the instance only after
 * every lookup succeeds. A missing child ends binding with a NullPointerException naming that id's
 * resource, so a partly filled instance is never returned. The root stays private and is reached
 * through getRoot.
 */
package com.minevex.feature_alllikes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.minevex.coreui.databinding.FreeLikesLeftBannerBinding;
import com.minevex.feature_alllikes.R;

public final class FeaturedLikeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView imageViewClose;

  /**
   * Holds the binding of an included layout rather than the raw view, so the included layout's own
   * children are reached through this object.
   */
  @NonNull
  public final FreeLikesLeftBannerBinding includeLikesLeftCounter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarNextProfile;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTryAgain;

  private FeaturedLikeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ImageView imageViewClose, @NonNull FreeLikesLeftBannerBinding includeLikesLeftCounter,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarNextProfile,
      @NonNull TextView textViewTitle, @NonNull TextView textViewTryAgain) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fragmentContainerView = fragmentContainerView;
    this.imageViewClose = imageViewClose;
    this.includeLikesLeftCounter = includeLikesLeftCounter;
    this.progressBar = progressBar;
    this.progressBarNextProfile = progressBarNextProfile;
    this.textViewTitle = textViewTitle;
    this.textViewTryAgain = textViewTryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedLikeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedLikeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root instead of the parent,
    // which bind needs; the parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.featured_like_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedLikeActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The return at the end runs only if no break fired. For example, with cardView present and
    // fragmentContainerView absent, id equals R.id.fragmentContainerView when control leaves the
    // block. The exception message then carries that id's resource name, and the lookups after it
    // never run.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.includeLikesLeftCounter;
      View includeLikesLeftCounter = ViewBindings.findChildViewById(rootView, id);
      if (includeLikesLeftCounter == null) {
        break missingId;
      }
      // Runs after the null check, so the nested binding is built only from a view that exists.
      FreeLikesLeftBannerBinding binding_includeLikesLeftCounter = FreeLikesLeftBannerBinding.bind(includeLikesLeftCounter);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarNextProfile;
      ProgressBar progressBarNextProfile = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNextProfile == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTryAgain;
      TextView textViewTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (textViewTryAgain == null) {
        break missingId;
      }

      // The children were searched under rootView, and the root itself must be a ConstraintLayout
      // or this cast throws a ClassCastException.
      return new FeaturedLikeActivityBinding((ConstraintLayout) rootView, cardView,
          fragmentContainerView, imageViewClose, binding_includeLikesLeftCounter, progressBar,
          progressBarNextProfile, textViewTitle, textViewTryAgain);
    }
    // Reached only through a break; it turns the numeric id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
