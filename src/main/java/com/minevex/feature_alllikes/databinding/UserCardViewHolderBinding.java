/*
 * Binds the user card layout and exposes its nested card, four images, the name and age row, and
 * three text views as typed fields. Either inflate overload inflates user_card_view_holder without
 * attaching it, optionally adds it to the parent, and hands the root to bind. bind treats the root
 * itself as the outer card and looks up nine required children below it in a fixed order. The
 * first lookup that returns null stops the search, and its ID is reported in a
 * NullPointerException. The constructor is private, so bind is the only way a binding is created.
 */
package com.minevex.feature_alllikes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.feature_alllikes.R;

public final class UserCardViewHolderBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * Holds the root object itself, so cardView and getRoot return the same CardView.
   */
  public final CardView cardView;

  /**
   * Unlike cardView, this is found by ID under the root, so it is a separate inner card.
   */
  public final CardView cardViewName;

  public final ImageView imageViewLocationOrLookingFor;

  public final ImageView imageViewStatus;

  public final ImageView imageViewUserPhoto;

  public final ImageView imageViewVerified;

  public final LinearLayout linearLayoutNameAndAge;

  public final TextView textViewAge;

  public final TextView textViewName;

  public final TextView textViewRecentlyOnline;

  private UserCardViewHolderBinding(CardView rootView, CardView cardView,
      CardView cardViewName, ImageView imageViewLocationOrLookingFor,
      ImageView imageViewStatus, ImageView imageViewUserPhoto,
      ImageView imageViewVerified, LinearLayout linearLayoutNameAndAge,
      TextView textViewAge, TextView textViewName,
      TextView textViewRecentlyOnline) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardViewName = cardViewName;
    this.imageViewLocationOrLookingFor = imageViewLocationOrLookingFor;
    this.imageViewStatus = imageViewStatus;
    this.imageViewUserPhoto = imageViewUserPhoto;
    this.imageViewVerified = imageViewVerified;
    this.linearLayoutNameAndAge = linearLayoutNameAndAge;
    this.textViewAge = textViewAge;
    this.textViewName = textViewName;
    this.textViewRecentlyOnline = textViewRecentlyOnline;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  public static UserCardViewHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserCardViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout; addView below does it, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.user_card_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserCardViewHolderBinding bind(View rootView) {
    // Required children are looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The cast runs first, so a root of another type fails with ClassCastException before any
      // lookup.
      CardView cardView = (CardView) rootView;

      // Lookup order decides which ID is reported when several are missing. For example, if both
      // cardViewName and textViewAge are absent, the message names cardViewName.
      id = R.id.cardViewName;
      CardView cardViewName = ViewBindings.findChildViewById(rootView, id);
      if (cardViewName == null) {
        break missingId;
      }

      id = R.id.imageViewLocationOrLookingFor;
      ImageView imageViewLocationOrLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLocationOrLookingFor == null) {
        break missingId;
      }

      id = R.id.imageViewStatus;
      ImageView imageViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatus == null) {
        break missingId;
      }

      id = R.id.imageViewUserPhoto;
      ImageView imageViewUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserPhoto == null) {
        break missingId;
      }

      id = R.id.imageViewVerified;
      ImageView imageViewVerified = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVerified == null) {
        break missingId;
      }

      id = R.id.linearLayoutNameAndAge;
      LinearLayout linearLayoutNameAndAge = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNameAndAge == null) {
        break missingId;
      }

      id = R.id.textViewAge;
      TextView textViewAge = ViewBindings.findChildViewById(rootView, id);
      if (textViewAge == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewRecentlyOnline;
      TextView textViewRecentlyOnline = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecentlyOnline == null) {
        break missingId;
      }

      return new UserCardViewHolderBinding((CardView) rootView, cardView, cardViewName,
          imageViewLocationOrLookingFor, imageViewStatus, imageViewUserPhoto, imageViewVerified,
          linearLayoutNameAndAge, textViewAge, textViewName, textViewRecentlyOnline);
    }
    // id still holds the ID whose lookup failed, since every break comes right after that ID is
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
