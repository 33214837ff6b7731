/*
 * Binds the featured-like card layout, giving one typed, non-null field for each of its ten
 * required children, one of them a nested binding for an included layout. Both inflate overloads
 * end in bind. bind checks the children one at a time in a fixed order and constructs the instance
 * only after all ten are found. The first absent child stops the work with a NullPointerException
 * carrying that id's resource name. getRoot hands back the ConstraintLayout root.
 */
package com.minevex.feature_alllikes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.databinding.SentYouAWildflowerBinding;
import com.minevex.coreui.profile.ProfileHeader;
import com.minevex.feature_alllikes.R;

public final class FeaturedLikeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewArrowUp;

  @NonNull
  public final CardView cardViewBehindProfile1;

  @NonNull
  public final CardView cardViewBehindProfile2;

  @NonNull
  public final CardView cardViewProfile;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewSuperlikeGradient;

  /**
   * Exposed as the included layout's binding, not as a plain View, so its inner views need no
   * further lookups.
   */
  @NonNull
  public final SentYouAWildflowerBinding includedWildflowerIndicator;

  /**
   * The lookup is generic and returns this type directly. A view of another class under this id
   * would throw a ClassCastException at the assignment in bind, not a NullPointerException.
   */
  @NonNull
  public final ProfileHeader profileHeader;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewSeparator;

  private FeaturedLikeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewArrowUp, @NonNull CardView cardViewBehindProfile1,
      @NonNull CardView cardViewBehindProfile2, @NonNull CardView cardViewProfile,
      @NonNull ImageView imageView, @NonNull ImageView imageViewSuperlikeGradient,
      @NonNull SentYouAWildflowerBinding includedWildflowerIndicator,
      @NonNull ProfileHeader profileHeader, @NonNull View viewBackground,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.cardViewArrowUp = cardViewArrowUp;
    this.cardViewBehindProfile1 = cardViewBehindProfile1;
    this.cardViewBehindProfile2 = cardViewBehindProfile2;
    this.cardViewProfile = cardViewProfile;
    this.imageView = imageView;
    this.imageViewSuperlikeGradient = imageViewSuperlikeGradient;
    this.includedWildflowerIndicator = includedWildflowerIndicator;
    this.profileHeader = profileHeader;
    this.viewBackground = viewBackground;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedLikeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedLikeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Must stay false here: with true, LayoutInflater would return the parent, and bind would
    // search the wrong view and cast it.
    View root = inflater.inflate(R.layout.featured_like_card, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedLikeCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each break leaves id at the lookup that failed, and that lookup order decides which id is
    // reported. For example, if cardViewArrowUp is found but cardViewBehindProfile1 is not, the
    // message names cardViewBehindProfile1's resource, even if later views are missing too.
    missingId: {
      id = R.id.cardViewArrowUp;
      CardView cardViewArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (cardViewArrowUp == null) {
        break missingId;
      }

      id = R.id.cardViewBehindProfile1;
      CardView cardViewBehindProfile1 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBehindProfile1 == null) {
        break missingId;
      }

      id = R.id.cardViewBehindProfile2;
      CardView cardViewBehindProfile2 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBehindProfile2 == null) {
        break missingId;
      }

      id = R.id.cardViewProfile;
      CardView cardViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProfile == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewSuperlikeGradient;
      ImageView imageViewSuperlikeGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSuperlikeGradient == null) {
        break missingId;
      }

      id = R.id.includedWildflowerIndicator;
      View includedWildflowerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (includedWildflowerIndicator == null) {
        break missingId;
      }
      // The included root is wrapped only after its own null check passes.
      SentYouAWildflowerBinding binding_includedWildflowerIndicator = SentYouAWildflowerBinding.bind(includedWildflowerIndicator);

      id = R.id.profileHeader;
      ProfileHeader profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast, not looked up; if it is not a ConstraintLayout, binding fails with a
      // ClassCastException after all ten lookups have succeeded.
      return new FeaturedLikeCardBinding((ConstraintLayout) rootView, cardViewArrowUp,
          cardViewBehindProfile1, cardViewBehindProfile2, cardViewProfile, imageView,
          imageViewSuperlikeGradient, binding_includedWildflowerIndicator, profileHeader,
          viewBackground, viewSeparator);
    }
    // Only the break path reaches this point, and getResourceName turns the last tried id into its
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
