/*
 * Gives typed access to the views of the activity_settings layout: the toolbar, the content frame
 * and a set of upsell views. Either inflate overload builds the view tree and hands its root to
 * bind. bind can also be called on a tree inflated elsewhere. It looks up each required child by
 * id and only then calls the private constructor, so every binding that exists holds all ten
 * children in final fields and callers need no null checks.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.views.BoostProgressUpsell;
import com.minevex.coreui.views.ConsumablesUpsell;
import com.minevex.coreui.views.GoldSubscriptionUpsell;
import com.minevex.coreui.views.UpsellButton;
import com.minevex.her.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to LinearLayout. getRoot returns it so the whole tree can
   * be attached or shown as one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoostProgressUpsell boostProgressUpsell;

  @NonNull
  public final UpsellButton buttonSettingsPremium;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final GoldSubscriptionUpsell incognitoUpsell;

  @NonNull
  public final LinearLayout linearLayoutGoldUpsell;

  @NonNull
  public final LinearLayout linearLayoutUpsell;

  @NonNull
  public final Toolbar settingsToolbar;

  @NonNull
  public final GoldSubscriptionUpsell travelUpsell;

  @NonNull
  public final ConsumablesUpsell upsellBoost;

  @NonNull
  public final ConsumablesUpsell upsellWildflowers;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull BoostProgressUpsell boostProgressUpsell,
      @NonNull UpsellButton buttonSettingsPremium, @NonNull FrameLayout content,
      @NonNull GoldSubscriptionUpsell incognitoUpsell,
      @NonNull LinearLayout linearLayoutGoldUpsell, @NonNull LinearLayout linearLayoutUpsell,
      @NonNull Toolbar settingsToolbar, @NonNull GoldSubscriptionUpsell travelUpsell,
      @NonNull ConsumablesUpsell upsellBoost, @NonNull ConsumablesUpsell upsellWildflowers) {
    this.rootView = rootView;
    this.boostProgressUpsell = boostProgressUpsell;
    this.buttonSettingsPremium = buttonSettingsPremium;
    this.content = content;
    this.incognitoUpsell = incognitoUpsell;
    this.linearLayoutGoldUpsell = linearLayoutGoldUpsell;
    this.linearLayoutUpsell = linearLayoutUpsell;
    this.settingsToolbar = settingsToolbar;
    this.travelUpsell = travelUpsell;
    this.upsellBoost = upsellBoost;
    this.upsellWildflowers = upsellWildflowers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-based layout params and stays detached,
    // so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because LayoutInflater would otherwise return the parent instead
    // of the layout's own root, and bind needs that root. When a parent is given, it is used only
    // to build the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    // Lookups run in the order written and stop at the first miss. If both content and
    // travelUpsell are absent, the id left in id is content's, so the exception names content.
    missingId: {
      id = R.id.boostProgressUpsell;
      BoostProgressUpsell boostProgressUpsell = ViewBindings.findChildViewById(rootView, id);
      if (boostProgressUpsell == null) {
        break missingId;
      }

      id = R.id.buttonSettingsPremium;
      UpsellButton buttonSettingsPremium = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettingsPremium == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.incognitoUpsell;
      GoldSubscriptionUpsell incognitoUpsell = ViewBindings.findChildViewById(rootView, id);
      if (incognitoUpsell == null) {
        break missingId;
      }

      id = R.id.linearLayoutGoldUpsell;
      LinearLayout linearLayoutGoldUpsell = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGoldUpsell == null) {
        break missingId;
      }

      id = R.id.linearLayoutUpsell;
      LinearLayout linearLayoutUpsell = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUpsell == null) {
        break missingId;
      }

      id = R.id.settingsToolbar;
      Toolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbar == null) {
        break missingId;
      }

      id = R.id.travelUpsell;
      GoldSubscriptionUpsell travelUpsell = ViewBindings.findChildViewById(rootView, id);
      if (travelUpsell == null) {
        break missingId;
      }

      id = R.id.upsellBoost;
      ConsumablesUpsell upsellBoost = ViewBindings.findChildViewById(rootView, id);
      if (upsellBoost == null) {
        break missingId;
      }

      id = R.id.upsellWildflowers;
      ConsumablesUpsell upsellWildflowers = ViewBindings.findChildViewById(rootView, id);
      if (upsellWildflowers == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout root to be a
      // LinearLayout; any other root type throws ClassCastException instead of the missing-view
      // error.
      return new ActivitySettingsBinding((LinearLayout) rootView, boostProgressUpsell,
          buttonSettingsPremium, content, incognitoUpsell, linearLayoutGoldUpsell,
          linearLayoutUpsell, settingsToolbar, travelUpsell, upsellBoost, upsellWildflowers);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing content
    // frame yields a message ending in id/content rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
