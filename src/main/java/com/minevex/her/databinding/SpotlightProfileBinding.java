/*
 * Binds the children of the spotlight_profile layout into final fields under a ConstraintLayout
 * root: four LinearLayout sections, two ImageViews and two TextViews. Unlike the other fields,
 * spotlightProfileRoot is not looked up. bind casts the root view itself, so that field and
 * getRoot() return the same object. inflate creates the layout detached, attaches it to parent
 * only when asked, and binds the new root. bind checks eight IDs in field order and throws naming
 * the first absent one.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class SpotlightProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout spotlightProfileAstrology;

  @NonNull
  public final LinearLayout spotlightProfileGender;

  @NonNull
  public final ImageView spotlightProfileGradient;

  @NonNull
  public final ImageView spotlightProfileImage;

  @NonNull
  public final LinearLayout spotlightProfileLookingFor;

  @NonNull
  public final TextView spotlightProfileName;

  @NonNull
  public final LinearLayout spotlightProfilePinsLayout;

  @NonNull
  public final TextView spotlightProfilePronouns;

  /**
   * The same object as rootView; bind fills it from the root instead of searching the children.
   */
  @NonNull
  public final ConstraintLayout spotlightProfileRoot;

  private SpotlightProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout spotlightProfileAstrology,
      @NonNull LinearLayout spotlightProfileGender, @NonNull ImageView spotlightProfileGradient,
      @NonNull ImageView spotlightProfileImage,
      @NonNull LinearLayout spotlightProfileLookingFor, @NonNull TextView spotlightProfileName,
      @NonNull LinearLayout spotlightProfilePinsLayout,
      @NonNull TextView spotlightProfilePronouns,
      @NonNull ConstraintLayout spotlightProfileRoot) {
    this.rootView = rootView;
    this.spotlightProfileAstrology = spotlightProfileAstrology;
    this.spotlightProfileGender = spotlightProfileGender;
    this.spotlightProfileGradient = spotlightProfileGradient;
    this.spotlightProfileImage = spotlightProfileImage;
    this.spotlightProfileLookingFor = spotlightProfileLookingFor;
    this.spotlightProfileName = spotlightProfileName;
    this.spotlightProfilePinsLayout = spotlightProfilePinsLayout;
    this.spotlightProfilePronouns = spotlightProfilePronouns;
    this.spotlightProfileRoot = spotlightProfileRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotlightProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotlightProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout parameters and the returned
    // view is the layout's own ConstraintLayout root.
    View root = inflater.inflate(R.layout.spotlight_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotlightProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eight searches stores its ID in id before the lookup, so when a break leaves the
    // block, the message names exactly the view that was missing.
    missingId: {
      id = R.id.spotlightProfileAstrology;
      LinearLayout spotlightProfileAstrology = ViewBindings.findChildViewById(rootView, id);
      if (spotlightProfileAstrology == null) {
        break missingId;
      }

      id = R.id.spotlightProfileGender;
      LinearLayout spotlightProfileGender = ViewBindings.findChildViewById(rootView, id);
      if (spotlightProfileGender == null) {
        break missingId;
      }

      id = R.id.spotlightProfileGradient;
      ImageView spotlightProfileGradient = ViewBindings.findChildViewById(rootView, id);
      if (spotlightProfileGradient == null) {
        break missingId;
      }

      id = R.id.spotlightProfileImage;
      ImageView spotlightProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (spotlightProfileImage == null) {
        break missingId;
      }

      id = R.id.spotlightProfileLookingFor;
      LinearLayout spotlightProfileLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (spotlightProfileLookingFor == null) {
        break missingId;
      }

      id = R.id.spotlightProfileName;
      TextView spotlightProfileName = ViewBindings.findChildViewById(rootView, id);
      if (spotlightProfileName == null) {
        break missingId;
      }

      // If this lookup fails, the five views already found are discarded, the exception names
      // R.id.spotlightProfilePinsLayout, and spotlightProfilePronouns is never searched.
      id = R.id.spotlightProfilePinsLayout;
      LinearLayout spotlightProfilePinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (spotlightProfilePinsLayout == null) {
        break missingId;
      }

      id = R.id.spotlightProfilePronouns;
      TextView spotlightProfilePronouns = ViewBindings.findChildViewById(rootView, id);
      if (spotlightProfilePronouns == null) {
        break missingId;
      }

      // There is no lookup for the root, because findChildViewById searches beneath rootView. The
      // root is taken directly and cast, which throws ClassCastException if it is not a
      // ConstraintLayout.
      ConstraintLayout spotlightProfileRoot = (ConstraintLayout) rootView;

      // rootView is cast again here. Both casts yield the same object, so getRoot() and
      // spotlightProfileRoot always agree.
      return new SpotlightProfileBinding((ConstraintLayout) rootView, spotlightProfileAstrology,
          spotlightProfileGender, spotlightProfileGradient, spotlightProfileImage,
          spotlightProfileLookingFor, spotlightProfileName, spotlightProfilePinsLayout,
          spotlightProfilePronouns, spotlightProfileRoot);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
