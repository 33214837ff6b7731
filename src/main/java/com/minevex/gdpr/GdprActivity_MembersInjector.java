/*
 * Fills the navigator and herAppLovin fields of a GdprActivity from two Dagger providers.
 * injectMembers takes one instance from each provider and hands it to the static setters. Those
 * setters write the activity fields directly, so the fields must stay visible within this package.
 */
package com.minevex.gdpr;

import com.minevex.core_android.applovin.HerAppLovin;
import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GdprActivity_MembersInjector implements MembersInjector<GdprActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<HerAppLovin> herAppLovinProvider;

  public GdprActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<HerAppLovin> herAppLovinProvider) {
    this.navigatorProvider = navigatorProvider;
    this.herAppLovinProvider = herAppLovinProvider;
  }

  public static MembersInjector<GdprActivity> create(Provider<Navigator> navigatorProvider,
      Provider<HerAppLovin> herAppLovinProvider) {
    return new GdprActivity_MembersInjector(navigatorProvider, herAppLovinProvider);
  }

  @Override
  public void injectMembers(GdprActivity instance) {
    // Navigator is resolved and assigned before HerAppLovin. Whether each get call returns a new
    // or shared instance depends on how that type is bound.
    injectNavigator(instance, navigatorProvider.get());
    injectHerAppLovin(instance, herAppLovinProvider.get());
  }

  /**
   * Static, so a component that already holds a Navigator can set the field without building this
   * injector.
   */
  public static void injectNavigator(GdprActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectHerAppLovin(GdprActivity instance, HerAppLovin herAppLovin) {
    instance.herAppLovin = herAppLovin;
  }
}
