/*
 * Binds the verification-rejected screen layout to typed fields. inflate loads
 * R.layout.activity_verification_rejected, optionally adds it to a parent, and hands the root to
 * bind. bind resolves the call-to-action text, description, icon and title by ID and builds the
 * object. bind can also be called on a view inflated elsewhere, and once built the object only
 * holds references and never looks views up again.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

/**
 * The constructor is private, so bind is the only way an instance is made, and every field is
 * non-null once an instance exists.
 */
public final class ActivityVerificationRejectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView verificationRejectedCta;

  @NonNull
  public final TextView verificationRejectedDescription;

  @NonNull
  public final ImageView verificationRejectedIcon;

  @NonNull
  public final AppCompatTextView verificationRejectedTitle;

  private ActivityVerificationRejectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView verificationRejectedCta, @NonNull TextView verificationRejectedDescription,
      @NonNull ImageView verificationRejectedIcon,
      @NonNull AppCompatTextView verificationRejectedTitle) {
    this.rootView = rootView;
    this.verificationRejectedCta = verificationRejectedCta;
    this.verificationRejectedDescription = verificationRejectedDescription;
    this.verificationRejectedIcon = verificationRejectedIcon;
    this.verificationRejectedTitle = verificationRejectedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationRejectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so the returned View is
    // the layout's own root rather than the parent. Passing parent still lets the root's layout
    // parameters be built for that parent type.
    View root = inflater.inflate(R.layout.activity_verification_rejected, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException.
    // The one-argument inflate avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationRejectedBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.verificationRejectedCta;
      TextView verificationRejectedCta = ViewBindings.findChildViewById(rootView, id);
      if (verificationRejectedCta == null) {
        break missingId;
      }

      id = R.id.verificationRejectedDescription;
      TextView verificationRejectedDescription = ViewBindings.findChildViewById(rootView, id);
      if (verificationRejectedDescription == null) {
        break missingId;
      }

      id = R.id.verificationRejectedIcon;
      ImageView verificationRejectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (verificationRejectedIcon == null) {
        break missingId;
      }

      id = R.id.verificationRejectedTitle;
      AppCompatTextView verificationRejectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationRejectedTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root fails
      // here with ClassCastException, even after all four lookups succeeded.
      return new ActivityVerificationRejectedBinding((ConstraintLayout) rootView,
          verificationRejectedCta, verificationRejectedDescription, verificationRejectedIcon,
          verificationRejectedTitle);
    }
    // Reached only through a break, so id still holds the last ID tried. For example, if both the
    // icon and the title are absent, the icon's name is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
