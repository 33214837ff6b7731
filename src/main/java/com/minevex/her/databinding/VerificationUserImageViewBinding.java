/*
 * Inflates R.layout.verification_user_image_view into a required parent and binds six children:
 * two ImageViews and four TextViews. The inflated views are added to parent, and parent becomes
 * the binding's root, so the binding spans everything in that container. bind resolves the six ids
 * in a fixed order, returns a binding only when all are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class VerificationUserImageViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever parent or view was supplied, with no cast in
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView verificationConfirmationSubtitle;

  @NonNull
  public final TextView verificationConfirmationTitle;

  @NonNull
  public final ImageView verificationModelPicture;

  @NonNull
  public final TextView verificationRetakeSelfieCta;

  @NonNull
  public final TextView verificationSubmitSelfieCta;

  @NonNull
  public final ImageView verificationUserPicture;

  private VerificationUserImageViewBinding(@NonNull View rootView,
      @NonNull TextView verificationConfirmationSubtitle,
      @NonNull TextView verificationConfirmationTitle,
      @NonNull ImageView verificationModelPicture, @NonNull TextView verificationRetakeSelfieCta,
      @NonNull TextView verificationSubmitSelfieCta, @NonNull ImageView verificationUserPicture) {
    this.rootView = rootView;
    this.verificationConfirmationSubtitle = verificationConfirmationSubtitle;
    this.verificationConfirmationTitle = verificationConfirmationTitle;
    this.verificationModelPicture = verificationModelPicture;
    this.verificationRetakeSelfieCta = verificationRetakeSelfieCta;
    this.verificationSubmitSelfieCta = verificationSubmitSelfieCta;
    this.verificationUserPicture = verificationUserPicture;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationUserImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull gives no runtime guarantee, so a null parent is rejected here with the message
    // parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent; the binding is built on parent, so
    // the inflater's return value is not kept.
    inflater.inflate(R.layout.verification_user_image_view, parent);
    // Because lookups search every child of parent, a view already in parent with one of these ids
    // would be bound instead of the newly inflated one.
    return bind(parent);
  }

  /**
   * Works on any View holding the six ids, such as a parent inflated into earlier, since rootView
   * is stored as is.
   */
  @NonNull
  public static VerificationUserImageViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.verificationConfirmationSubtitle;
      // The generic lookup is cast on assignment, so a view with this id that is not a TextView
      // throws ClassCastException.
      TextView verificationConfirmationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationConfirmationSubtitle == null) {
        break missingId;
      }

      id = R.id.verificationConfirmationTitle;
      TextView verificationConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.verificationModelPicture;
      // The model picture and the user picture are both ImageViews, so only their ids keep them
      // apart; exchanging the ids in the layout would still bind without error.
      ImageView verificationModelPicture = ViewBindings.findChildViewById(rootView, id);
      if (verificationModelPicture == null) {
        break missingId;
      }

      id = R.id.verificationRetakeSelfieCta;
      TextView verificationRetakeSelfieCta = ViewBindings.findChildViewById(rootView, id);
      if (verificationRetakeSelfieCta == null) {
        break missingId;
      }

      id = R.id.verificationSubmitSelfieCta;
      TextView verificationSubmitSelfieCta = ViewBindings.findChildViewById(rootView, id);
      if (verificationSubmitSelfieCta == null) {
        break missingId;
      }

      id = R.id.verificationUserPicture;
      ImageView verificationUserPicture = ViewBindings.findChildViewById(rootView, id);
      if (verificationUserPicture == null) {
        break missingId;
      }

      // With rootView uncast, construction always succeeds once the six checks pass, so no binding
      // holds a null field.
      return new VerificationUserImageViewBinding(rootView, verificationConfirmationSubtitle,
          verificationConfirmationTitle, verificationModelPicture, verificationRetakeSelfieCta,
          verificationSubmitSelfieCta, verificationUserPicture);
    }
    // For example, a tree lacking verificationRetakeSelfieCta and verificationUserPicture passes
    // the first three lookups and reports verificationRetakeSelfieCta, the fourth id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
