/*
 * Fills PrivacyOptionsActivity's navigator and herAppLovin fields from two Dagger providers.
 * injectMembers takes one value from each provider, navigator first, and writes each value through
 * a static setter. Either setter can also be called alone to set one field without touching the
 * other.
 */
package com.minevex.feature_privacyoptions;

import com.minevex.core_android.applovin.HerAppLovin;
import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PrivacyOptionsActivity_MembersInjector implements MembersInjector<PrivacyOptionsActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<HerAppLovin> herAppLovinProvider;

  public PrivacyOptionsActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<HerAppLovin> herAppLovinProvider) {
    this.navigatorProvider = navigatorProvider;
    this.herAppLovinProvider = herAppLovinProvider;
  }

  public static MembersInjector<PrivacyOptionsActivity> create(
      Provider<Navigator> navigatorProvider, Provider<HerAppLovin> herAppLovinProvider) {
    return new PrivacyOptionsActivity_MembersInjector(navigatorProvider, herAppLovinProvider);
  }

  @Override
  public void injectMembers(PrivacyOptionsActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
    // Each injection asks the provider again, and the direct field assignment requires herAppLovin
    // to be non-private and visible in this package.
    injectHerAppLovin(instance, herAppLovinProvider.get());
  }

  public static void injectNavigator(PrivacyOptionsActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectHerAppLovin(PrivacyOptionsActivity instance, HerAppLovin herAppLovin) {
    instance.herAppLovin = herAppLovin;
  }
}
