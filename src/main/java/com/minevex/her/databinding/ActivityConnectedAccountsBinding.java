/*
 * Binds the connected accounts screen: a LinearLayout root with a content area, description and
 * retry texts, a toolbar, three account toggles and a Facebook LoginButton. Inflation always goes
 * through bind, which finds the eight required children in alphabetical field order. It either
 * returns a holder of final references or throws a NullPointerException naming the first missing
 * id. The root is not searched; it is only cast to LinearLayout when the holder is built.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.minevex.coreui.views.HerConnectedAccountToggleView;
import com.minevex.her.R;

public final class ActivityConnectedAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout connectedAccountsContent;

  @NonNull
  public final TextView connectedAccountsDescription;

  @NonNull
  public final TextView connectedAccountsRetryText;

  @NonNull
  public final Toolbar connectedAccountsToolbar;

  /**
   * The three toggles share one view type, so only their ids decide which view each field gets.
   */
  @NonNull
  public final HerConnectedAccountToggleView facebookToggle;

  @NonNull
  public final HerConnectedAccountToggleView googleToggle;

  @NonNull
  public final LoginButton loginFacebookWidget;

  @NonNull
  public final HerConnectedAccountToggleView phoneNumberToggle;

  private ActivityConnectedAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout connectedAccountsContent,
      @NonNull TextView connectedAccountsDescription, @NonNull TextView connectedAccountsRetryText,
      @NonNull Toolbar connectedAccountsToolbar,
      @NonNull HerConnectedAccountToggleView facebookToggle,
      @NonNull HerConnectedAccountToggleView googleToggle, @NonNull LoginButton loginFacebookWidget,
      @NonNull HerConnectedAccountToggleView phoneNumberToggle) {
    this.rootView = rootView;
    this.connectedAccountsContent = connectedAccountsContent;
    this.connectedAccountsDescription = connectedAccountsDescription;
    this.connectedAccountsRetryText = connectedAccountsRetryText;
    this.connectedAccountsToolbar = connectedAccountsToolbar;
    this.facebookToggle = facebookToggle;
    this.googleToggle = googleToggle;
    this.loginFacebookWidget = loginFacebookWidget;
    this.phoneNumberToggle = phoneNumberToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectedAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectedAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_connected_accounts, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectedAccountsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so that a break leaves the id of the view that failed.
    int id;
    missingId: {
      id = R.id.connectedAccountsContent;
      // A missing child gives null here rather than an exception, which is why each result is
      // checked before the next lookup. A view of the wrong type throws ClassCastException at the
      // assignment instead.
      ConstraintLayout connectedAccountsContent = ViewBindings.findChildViewById(rootView, id);
      if (connectedAccountsContent == null) {
        break missingId;
      }

      id = R.id.connectedAccountsDescription;
      TextView connectedAccountsDescription = ViewBindings.findChildViewById(rootView, id);
      if (connectedAccountsDescription == null) {
        break missingId;
      }

      id = R.id.connectedAccountsRetryText;
      TextView connectedAccountsRetryText = ViewBindings.findChildViewById(rootView, id);
      if (connectedAccountsRetryText == null) {
        break missingId;
      }

      id = R.id.connectedAccountsToolbar;
      Toolbar connectedAccountsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (connectedAccountsToolbar == null) {
        break missingId;
      }

      id = R.id.facebookToggle;
      HerConnectedAccountToggleView facebookToggle = ViewBindings.findChildViewById(rootView, id);
      if (facebookToggle == null) {
        break missingId;
      }

      id = R.id.googleToggle;
      HerConnectedAccountToggleView googleToggle = ViewBindings.findChildViewById(rootView, id);
      if (googleToggle == null) {
        break missingId;
      }

      id = R.id.loginFacebookWidget;
      LoginButton loginFacebookWidget = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebookWidget == null) {
        break missingId;
      }

      id = R.id.phoneNumberToggle;
      HerConnectedAccountToggleView phoneNumberToggle = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberToggle == null) {
        break missingId;
      }

      // The root is cast only here, after all eight children were found. A root that is not a
      // LinearLayout throws ClassCastException rather than the missing-id error.
      return new ActivityConnectedAccountsBinding((LinearLayout) rootView,
          connectedAccountsContent, connectedAccountsDescription, connectedAccountsRetryText,
          connectedAccountsToolbar, facebookToggle, googleToggle, loginFacebookWidget,
          phoneNumberToggle);
    }
    // Example: if googleToggle and phoneNumberToggle are both absent, id still holds
    // googleToggle's id at the break, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
