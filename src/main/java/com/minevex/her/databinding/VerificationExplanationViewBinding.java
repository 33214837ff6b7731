/*
 * Binds the verification_explanation_view layout's icon, title, description, call-to-action and
 * bottom description to typed fields. Its inflate puts the layout's views straight into a required
 * parent. That parent then serves as the binding root, so the binding holds no separate root view
 * of its own. bind searches the root for all five children and throws, naming the first one it
 * cannot find.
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

public final class VerificationExplanationViewBinding implements ViewBinding {
  /**
   * Plain View rather than a layout type, because bind uses whatever root it is given without
   * casting.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView verificationBottomDescription;

  @NonNull
  public final TextView verificationIntroCta;

  @NonNull
  public final TextView verificationIntroDescription;

  @NonNull
  public final ImageView verificationIntroIcon;

  /**
   * The title is typed AppCompatTextView, so the view found under this id must be one. Otherwise
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView verificationIntroTitle;

  private VerificationExplanationViewBinding(@NonNull View rootView,
      @NonNull TextView verificationBottomDescription, @NonNull TextView verificationIntroCta,
      @NonNull TextView verificationIntroDescription, @NonNull ImageView verificationIntroIcon,
      @NonNull AppCompatTextView verificationIntroTitle) {
    this.rootView = rootView;
    this.verificationBottomDescription = verificationBottomDescription;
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
  public static VerificationExplanationViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root) {
    // This check makes a null parent fail early with the message parent, before inflate would use
    // it.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with root attaches the new views to root, so bind below searches the caller's
    // parent.
    inflater.inflate(R.layout.verification_explanation_view, root);
    return bind(root);
  }

  @NonNull
  public static VerificationExplanationViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, a tree lacking both the icon and the title reports
    // verificationIntroIcon, because the icon is checked first.
    missingId: {
      id = R.id.verificationBottomDescription;
      TextView verificationBottomDescription = ViewBindings.findChildViewById(rootView, id);
      if (verificationBottomDescription == null) {
        break missingId;
      }

      id = R.id.verificationIntroCta;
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
      AppCompatTextView verificationIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationIntroTitle == null) {
        break missingId;
      }

      return new VerificationExplanationViewBinding(rootView, verificationBottomDescription,
          verificationIntroCta, verificationIntroDescription, verificationIntroIcon,
          verificationIntroTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
