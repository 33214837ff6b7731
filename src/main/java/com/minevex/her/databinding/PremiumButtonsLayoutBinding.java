/*
 * Binds three PremiumItemButtonView children that the premium_buttons_layout layout adds to an
 * existing parent. The single inflate overload requires a parent, inflates the layout straight
 * into it, and then binds the parent itself, so getRoot returns the caller's own view group. bind
 * finds the three buttons by id among that root's descendants and throws a NullPointerException
 * naming the first one absent.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.premium.PremiumItemButtonView;

public final class PremiumButtonsLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind receives. After inflate this is the
   * parent group, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PremiumItemButtonView premiumButtonsFirst;

  @NonNull
  public final PremiumItemButtonView premiumButtonsSecond;

  @NonNull
  public final PremiumItemButtonView premiumButtonsThird;

  /**
   * The root needs no cast, so any view whose descendants carry the three ids can be bound.
   */
  private PremiumButtonsLayoutBinding(@NonNull View rootView,
      @NonNull PremiumItemButtonView premiumButtonsFirst,
      @NonNull PremiumItemButtonView premiumButtonsSecond,
      @NonNull PremiumItemButtonView premiumButtonsThird) {
    this.rootView = rootView;
    this.premiumButtonsFirst = premiumButtonsFirst;
    this.premiumButtonsSecond = premiumButtonsSecond;
    this.premiumButtonsThird = premiumButtonsThird;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so a null parent is caught here and reported with
    // the message parent before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the inflated content to
    // parent.
    inflater.inflate(R.layout.premium_buttons_layout, parent);
    // bind gets the parent, so the buttons are searched for under it. If parent already held views
    // with these ids, one of those might be matched instead of the ones just inflated.
    return bind(parent);
  }

  @NonNull
  public static PremiumButtonsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set for the error below.
    int id;
    missingId: {
      id = R.id.premiumButtonsFirst;
      PremiumItemButtonView premiumButtonsFirst = ViewBindings.findChildViewById(rootView, id);
      if (premiumButtonsFirst == null) {
        break missingId;
      }

      id = R.id.premiumButtonsSecond;
      PremiumItemButtonView premiumButtonsSecond = ViewBindings.findChildViewById(rootView, id);
      if (premiumButtonsSecond == null) {
        break missingId;
      }

      id = R.id.premiumButtonsThird;
      PremiumItemButtonView premiumButtonsThird = ViewBindings.findChildViewById(rootView, id);
      if (premiumButtonsThird == null) {
        break missingId;
      }

      // Fields are filled in the fixed order first, second, third, matching the three lookups
      // above.
      return new PremiumButtonsLayoutBinding(rootView, premiumButtonsFirst, premiumButtonsSecond,
          premiumButtonsThird);
    }
    // id still holds the id of the failed lookup, so the message names that button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
