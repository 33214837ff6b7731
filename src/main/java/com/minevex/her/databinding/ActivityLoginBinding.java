/*
 * Wraps the login screen's inflated view tree in a holder with fourteen public final fields, each
 * pointing at a named view in that tree, so callers read fields instead of repeating lookups. Both
 * inflate overloads end in bind. bind resolves each required view in a fixed order and either
 * builds the holder or throws on the first view it cannot find. The holder keeps only references
 * to views that belong to the tree and adds no state or behaviour of its own after construction.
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

import com.facebook.login.widget.LoginButton;
import com.minevex.coreui.views.HerLoginButton;
import com.minevex.her.R;

/**
 * getRoot and loginFragmentLayout refer to the same ConstraintLayout object, because bind passes
 * the root view for both arguments.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backToMainLoginImageView;

  @NonNull
  public final ImageView loginBackgroundImage;

  @NonNull
  public final HerLoginButton loginCustomFacebookButton;

  @NonNull
  public final LoginButton loginFacebookWidget;

  @NonNull
  public final ConstraintLayout loginFragmentLayout;

  @NonNull
  public final HerLoginButton loginGoogleButton;

  @NonNull
  public final ImageView loginMainLogo;

  @NonNull
  public final TextView loginMainTitle;

  @NonNull
  public final HerLoginButton loginPhoneButton;

  @NonNull
  public final TextView loginTermsOfService;

  @NonNull
  public final LinearLayout mainLoginLayout;

  @NonNull
  public final LinearLayout socialLoginLayout;

  @NonNull
  public final TextView textViewContinueWithSocial;

  @NonNull
  public final TextView textViewTroubleshooting;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backToMainLoginImageView, @NonNull ImageView loginBackgroundImage,
      @NonNull HerLoginButton loginCustomFacebookButton, @NonNull LoginButton loginFacebookWidget,
      @NonNull ConstraintLayout loginFragmentLayout, @NonNull HerLoginButton loginGoogleButton,
      @NonNull ImageView loginMainLogo, @NonNull TextView loginMainTitle,
      @NonNull HerLoginButton loginPhoneButton, @NonNull TextView loginTermsOfService,
      @NonNull LinearLayout mainLoginLayout, @NonNull LinearLayout socialLoginLayout,
      @NonNull TextView textViewContinueWithSocial, @NonNull TextView textViewTroubleshooting) {
    this.rootView = rootView;
    this.backToMainLoginImageView = backToMainLoginImageView;
    this.loginBackgroundImage = loginBackgroundImage;
    this.loginCustomFacebookButton = loginCustomFacebookButton;
    this.loginFacebookWidget = loginFacebookWidget;
    this.loginFragmentLayout = loginFragmentLayout;
    this.loginGoogleButton = loginGoogleButton;
    this.loginMainLogo = loginMainLogo;
    this.loginMainTitle = loginMainTitle;
    this.loginPhoneButton = loginPhoneButton;
    this.loginTermsOfService = loginTermsOfService;
    this.mainLoginLayout = mainLoginLayout;
    this.socialLoginLayout = socialLoginLayout;
    this.textViewContinueWithSocial = textViewContinueWithSocial;
    this.textViewTroubleshooting = textViewTroubleshooting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns this layout's own root rather than the
    // parent. The parent, when given, is still used to build the root's LayoutParams. Attaching is
    // done by hand afterwards, which keeps root pointing at the view that bind expects.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. When a lookup fails, the break leaves it set to that
    // ID, and the code after the block turns it into a readable name.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the exception, so
    // every check shares one error path. Lookups run in field order, so if several views are
    // missing, only the first is reported, for example backToMainLoginImageView.
    missingId: {
      id = R.id.backToMainLoginImageView;
      ImageView backToMainLoginImageView = ViewBindings.findChildViewById(rootView, id);
      if (backToMainLoginImageView == null) {
        break missingId;
      }

      id = R.id.loginBackgroundImage;
      ImageView loginBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (loginBackgroundImage == null) {
        break missingId;
      }

      id = R.id.loginCustomFacebookButton;
      HerLoginButton loginCustomFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (loginCustomFacebookButton == null) {
        break missingId;
      }

      id = R.id.loginFacebookWidget;
      LoginButton loginFacebookWidget = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebookWidget == null) {
        break missingId;
      }

      // Not looked up: findChildViewById searches only below rootView, so the root itself fills
      // this field. The cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout loginFragmentLayout = (ConstraintLayout) rootView;

      id = R.id.loginGoogleButton;
      HerLoginButton loginGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogleButton == null) {
        break missingId;
      }

      id = R.id.loginMainLogo;
      ImageView loginMainLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginMainLogo == null) {
        break missingId;
      }

      id = R.id.loginMainTitle;
      TextView loginMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginMainTitle == null) {
        break missingId;
      }

      id = R.id.loginPhoneButton;
      HerLoginButton loginPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneButton == null) {
        break missingId;
      }

      id = R.id.loginTermsOfService;
      TextView loginTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (loginTermsOfService == null) {
        break missingId;
      }

      id = R.id.mainLoginLayout;
      LinearLayout mainLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLoginLayout == null) {
        break missingId;
      }

      id = R.id.socialLoginLayout;
      LinearLayout socialLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginLayout == null) {
        break missingId;
      }

      id = R.id.textViewContinueWithSocial;
      TextView textViewContinueWithSocial = ViewBindings.findChildViewById(rootView, id);
      if (textViewContinueWithSocial == null) {
        break missingId;
      }

      id = R.id.textViewTroubleshooting;
      TextView textViewTroubleshooting = ViewBindings.findChildViewById(rootView, id);
      if (textViewTroubleshooting == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, backToMainLoginImageView,
          loginBackgroundImage, loginCustomFacebookButton, loginFacebookWidget, loginFragmentLayout,
          loginGoogleButton, loginMainLogo, loginMainTitle, loginPhoneButton, loginTermsOfService,
          mainLoginLayout, socialLoginLayout, textViewContinueWithSocial, textViewTroubleshooting);
    }
    // getResourceName gives the package:type/entry form, so the message names the view instead of
    // showing a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract: bind never returns a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
