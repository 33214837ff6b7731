/*
 * Binds the fragment_boost_paywall layout: a ConstraintLayout root with seven ImageViews, four
 * TextViews and a PaywallProductsRecyclerView. inflate produces the root and passes it to bind,
 * and bind may also be given a root inflated elsewhere. bind checks the twelve children one by one
 * in a fixed order and throws for the first that is absent. Otherwise it passes them all to the
 * private constructor, so each public field is non-null on any returned instance.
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

public final class FragmentBoostPaywallBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBoostLightning;

  @NonNull
  public final ImageView imageViewBottomStar;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewFrame;

  @NonNull
  public final ImageView imageViewProfilePhoto;

  @NonNull
  public final ImageView imageViewTopStar;

  /**
   * Declared with the custom PaywallProductsRecyclerView class, so the view with this id must be
   * that class or a subclass for bind to succeed.
   */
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

  /**
   * An ImageView despite the view prefix in its name; bind looks it up with that type.
   */
  @NonNull
  public final ImageView viewBackground;

  /**
   * Private; bind is the only caller and passes views it has already null-checked, in the same
   * order as the fields.
   */
  private FragmentBoostPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewBoostLightning, @NonNull ImageView imageViewBottomStar,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewFrame,
      @NonNull ImageView imageViewProfilePhoto, @NonNull ImageView imageViewTopStar,
      @NonNull PaywallProductsRecyclerView recyclerViewPaywall, @NonNull TextView textViewBody,
      @NonNull TextView textViewContinue, @NonNull TextView textViewDisclaimer,
      @NonNull TextView textViewTitle, @NonNull ImageView viewBackground) {
    this.rootView = rootView;
    this.imageViewBoostLightning = imageViewBoostLightning;
    this.imageViewBottomStar = imageViewBottomStar;
    this.imageViewClose = imageViewClose;
    this.imageViewFrame = imageViewFrame;
    this.imageViewProfilePhoto = imageViewProfilePhoto;
    this.imageViewTopStar = imageViewTopStar;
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

  @NonNull
  public static FragmentBoostPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoostPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here: the parent only contributes LayoutParams, and the branch below
    // attaches through addView. With attachToParent true, the parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_boost_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoostPaywallBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so whichever null check breaks out of this block leaves
    // id pointing at the missing view. If both imageViewClose and textViewTitle were absent, the
    // message would name imageViewClose, since it is checked third and textViewTitle eleventh.
    missingId: {
      id = R.id.imageViewBoostLightning;
      ImageView imageViewBoostLightning = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBoostLightning == null) {
        break missingId;
      }

      id = R.id.imageViewBottomStar;
      ImageView imageViewBottomStar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomStar == null) {
        break missingId;
      }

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

      id = R.id.imageViewProfilePhoto;
      ImageView imageViewProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePhoto == null) {
        break missingId;
      }

      id = R.id.imageViewTopStar;
      ImageView imageViewTopStar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTopStar == null) {
        break missingId;
      }

      id = R.id.recyclerViewPaywall;
      // A view with this id of another class throws ClassCastException at this assignment, since
      // the generic lookup's result is cast to the declared type.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentBoostPaywallBinding((ConstraintLayout) rootView, imageViewBoostLightning,
          imageViewBottomStar, imageViewClose, imageViewFrame, imageViewProfilePhoto,
          imageViewTopStar, recyclerViewPaywall, textViewBody, textViewContinue, textViewDisclaimer,
          textViewTitle, viewBackground);
    }
    // getResourceName gives the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
