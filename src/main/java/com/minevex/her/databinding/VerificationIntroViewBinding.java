/*
 * Inflates R.layout.verification_intro_view into a required parent and binds four children: two
 * TextViews, an ImageView and an AppCompatTextView. The inflated views are added to parent, and
 * the binding takes parent as its root. bind looks up each child by id in a fixed order under that
 * root and throws a NullPointerException naming the first id it cannot find.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class VerificationIntroViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind, typed as plain View since no
   * cast is applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView verificationIntroCta;

  @NonNull
  public final TextView verificationIntroDescription;

  @NonNull
  public final ImageView verificationIntroIcon;

  @NonNull
  public final AppCompatTextView verificationIntroTitle;

  private VerificationIntroViewBinding(@NonNull View rootView,
      @NonNull TextView verificationIntroCta, @NonNull TextView verificationIntroDescription,
      @NonNull ImageView verificationIntroIcon,
      @NonNull AppCompatTextView verificationIntroTitle) {
    this.rootView = rootView;
    this.verificationIntroCta = verificationIntroCta;
    this.verificationIntroDescription = verificationIntroDescription;
    this.verificationIntroIcon = verificationIntroIcon;
    this.verificationIntroTitle = verificationIntroTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationIntroViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this explicit test makes a null parent fail with the
    // message parent before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and its return value is not used
    // because binding starts from parent.
    inflater.inflate(R.layout.verification_intro_view, parent);
    // Lookups search all of parent's children, so parent should hold only one view with each of
    // these ids for the right one to be bound.
    return bind(parent);
  }

  @NonNull
  public static VerificationIntroViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.verificationIntroCta;
      // findChildViewById searches only views under rootView, so rootView's own id never satisfies
      // a lookup.
      TextView verificationIntroCta = ViewBindings.findChildViewById(rootView, id);
      if (verificationIntroCta == null) {
        break missingId;
      }

      id = R.id.verificationIntroDescription;
      TextView verificationIntroDescription = ViewBindings.findChildViewById(rootView, id);
      if (verificationIntroDescription == null) {
        break missingId;
      }

      id = R.id.verificationIntroIcon;
      ImageView verificationIntroIcon = ViewBindings.findChildViewById(rootView, id);
      if (verificationIntroIcon == null) {
        break missingId;
      }

      id = R.id.verificationIntroTitle;
      // The generic result is cast to AppCompatTextView here, so a plain TextView with this id
      // throws ClassCastException rather than binding.
      AppCompatTextView verificationIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationIntroTitle == null) {
        break missingId;
      }

      // No cast on rootView, so construction cannot fail once the four lookups succeed.
      return new VerificationIntroViewBinding(rootView, verificationIntroCta,
          verificationIntroDescription, verificationIntroIcon, verificationIntroTitle);
    }
    // If verificationIntroIcon and verificationIntroTitle are both absent, the first two lookups
    // pass and the message names verificationIntroIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
