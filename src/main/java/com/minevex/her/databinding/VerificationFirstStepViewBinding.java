/*
 * Inflates R.layout.verification_first_step_view straight into a caller-supplied parent and binds
 * six children: an ImageView, four TextViews and a ProgressBar. There is no parentless overload;
 * the inflated views are added to parent, and parent itself becomes the binding's root. bind then
 * resolves each child by id under that root in a fixed order. It returns a binding only when all
 * six are found and otherwise throws a NullPointerException naming the first missing id.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class VerificationFirstStepViewBinding implements ViewBinding {
  /**
   * A plain View, because the root is whatever parent or view was passed in; no cast is made on it
   * in bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView verificationChallengeImage;

  @NonNull
  public final TextView verificationRetryText;

  @NonNull
  public final TextView verificationTakeSelfieCta;

  @NonNull
  public final ProgressBar verificationTakeSelfieLoading;

  @NonNull
  public final TextView verificationTakeSelfieSubtitle;

  @NonNull
  public final TextView verificationTakeSelfieTitle;

  private VerificationFirstStepViewBinding(@NonNull View rootView,
      @NonNull ImageView verificationChallengeImage, @NonNull TextView verificationRetryText,
      @NonNull TextView verificationTakeSelfieCta,
      @NonNull ProgressBar verificationTakeSelfieLoading,
      @NonNull TextView verificationTakeSelfieSubtitle,
      @NonNull TextView verificationTakeSelfieTitle) {
    this.rootView = rootView;
    this.verificationChallengeImage = verificationChallengeImage;
    this.verificationRetryText = verificationRetryText;
    this.verificationTakeSelfieCta = verificationTakeSelfieCta;
    this.verificationTakeSelfieLoading = verificationTakeSelfieLoading;
    this.verificationTakeSelfieSubtitle = verificationTakeSelfieSubtitle;
    this.verificationTakeSelfieTitle = verificationTakeSelfieTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationFirstStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail with the message
    // parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Its return value is dropped
    // because the binding is built on parent.
    inflater.inflate(R.layout.verification_first_step_view, parent);
    // Lookups run over all of parent's children, so a view already in parent with one of these ids
    // would be matched ahead of the newly inflated one.
    return bind(parent);
  }

  /**
   * Accepts any View as root with no type check, so it binds any container that holds all six ids
   * under it.
   */
  @NonNull
  public static VerificationFirstStepViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.verificationChallengeImage;
      // The result is cast at this assignment, so a view with this id that is not an ImageView
      // throws ClassCastException instead of a missing-view error.
      ImageView verificationChallengeImage = ViewBindings.findChildViewById(rootView, id);
      if (verificationChallengeImage == null) {
        break missingId;
      }

      id = R.id.verificationRetryText;
      TextView verificationRetryText = ViewBindings.findChildViewById(rootView, id);
      if (verificationRetryText == null) {
        break missingId;
      }

      id = R.id.verificationTakeSelfieCta;
      TextView verificationTakeSelfieCta = ViewBindings.findChildViewById(rootView, id);
      if (verificationTakeSelfieCta == null) {
        break missingId;
      }

      id = R.id.verificationTakeSelfieLoading;
      // The ProgressBar is required like the other children; a tree lacking only it passes the
      // first three lookups and reports verificationTakeSelfieLoading.
      ProgressBar verificationTakeSelfieLoading = ViewBindings.findChildViewById(rootView, id);
      if (verificationTakeSelfieLoading == null) {
        break missingId;
      }

      id = R.id.verificationTakeSelfieSubtitle;
      TextView verificationTakeSelfieSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationTakeSelfieSubtitle == null) {
        break missingId;
      }

      id = R.id.verificationTakeSelfieTitle;
      TextView verificationTakeSelfieTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationTakeSelfieTitle == null) {
        break missingId;
      }

      // rootView is stored uncast, so this line cannot fail once all six lookups succeed.
      return new VerificationFirstStepViewBinding(rootView, verificationChallengeImage,
          verificationRetryText, verificationTakeSelfieCta, verificationTakeSelfieLoading,
          verificationTakeSelfieSubtitle, verificationTakeSelfieTitle);
    }
    // Only reached by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
