/*
 * Gives typed access to the ten required children of the view_holder_preset_filters layout under a
 * ConstraintLayout root: three CardViews, three ImageViews, a title TextView, two badge views and
 * a Space. The inflate overloads create the layout and funnel into bind. bind resolves the
 * children one by one in field order and stops at the first absent id, so a returned binding never
 * holds a null field.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class ViewHolderPresetFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewInnerBorder;

  @NonNull
  public final CardView cardViewOuterBorder;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ImageView imageViewInnerBorder;

  @NonNull
  public final ImageView imageViewOuterBorder;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewNotificationBadgeRed;

  @NonNull
  public final View viewNotificationBadgeWhite;

  @NonNull
  public final Space viewSpace;

  private ViewHolderPresetFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull CardView cardViewInnerBorder,
      @NonNull CardView cardViewOuterBorder, @NonNull ImageView imageViewIcon,
      @NonNull ImageView imageViewInnerBorder, @NonNull ImageView imageViewOuterBorder,
      @NonNull TextView textViewTitle, @NonNull View viewNotificationBadgeRed,
      @NonNull View viewNotificationBadgeWhite, @NonNull Space viewSpace) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardViewInnerBorder = cardViewInnerBorder;
    this.cardViewOuterBorder = cardViewOuterBorder;
    this.imageViewIcon = imageViewIcon;
    this.imageViewInnerBorder = imageViewInnerBorder;
    this.imageViewOuterBorder = imageViewOuterBorder;
    this.textViewTitle = textViewTitle;
    this.viewNotificationBadgeRed = viewNotificationBadgeRed;
    this.viewNotificationBadgeWhite = viewNotificationBadgeWhite;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPresetFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPresetFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root itself. When parent is given,
    // it only contributes layout params until the addView below.
    View root = inflater.inflate(R.layout.view_holder_preset_filters, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPresetFiltersBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out with id still set to the id being searched.
    // With all ten views present, the block returns and the code after it never runs. If, say,
    // textViewTitle is absent, six lookups pass and the seventh breaks.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewInnerBorder;
      CardView cardViewInnerBorder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInnerBorder == null) {
        break missingId;
      }

      id = R.id.cardViewOuterBorder;
      CardView cardViewOuterBorder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOuterBorder == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.imageViewInnerBorder;
      ImageView imageViewInnerBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInnerBorder == null) {
        break missingId;
      }

      id = R.id.imageViewOuterBorder;
      ImageView imageViewOuterBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOuterBorder == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewNotificationBadgeRed;
      View viewNotificationBadgeRed = ViewBindings.findChildViewById(rootView, id);
      if (viewNotificationBadgeRed == null) {
        break missingId;
      }

      id = R.id.viewNotificationBadgeWhite;
      View viewNotificationBadgeWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewNotificationBadgeWhite == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      // The lookup result is cast to Space at this assignment, so a view of another type under
      // this id fails with ClassCastException instead of the missing-view message.
      Space viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ViewHolderPresetFiltersBinding((ConstraintLayout) rootView, cardView,
          cardViewInnerBorder, cardViewOuterBorder, imageViewIcon, imageViewInnerBorder,
          imageViewOuterBorder, textViewTitle, viewNotificationBadgeRed,
          viewNotificationBadgeWhite, viewSpace);
    }
    // Reached only via break. The resource name, not the bare integer, goes into the exception so
    // the failing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
