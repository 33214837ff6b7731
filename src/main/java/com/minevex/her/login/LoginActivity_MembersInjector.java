/*
 * Fills three fields of a LoginActivity (navigator, ageVerifier and appsFlyerHer) from Dagger
 * Providers. An instance is built through create or the constructor with one Provider per field.
 * injectMembers asks each Provider for a value, in the order navigator, age verifier, AppsFlyer,
 * and assigns it through the matching static inject method. Those static methods can also be
 * called alone to set one field with a given value. Because the fields are assigned directly, they
 * must stay non-private and reachable from this package.
 */
package com.minevex.her.login;

import com.minevex.coreui.navigator.Navigator;
import com.minevex.her.models.analytics.AppsFlyerHer;
import com.minevex.her.models.login.AgeSignalsVerifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<AgeSignalsVerifier> ageVerifierProvider;

  private final Provider<AppsFlyerHer> appsFlyerHerProvider;

  public LoginActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<AgeSignalsVerifier> ageVerifierProvider,
      Provider<AppsFlyerHer> appsFlyerHerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.ageVerifierProvider = ageVerifierProvider;
    this.appsFlyerHerProvider = appsFlyerHerProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<Navigator> navigatorProvider,
      Provider<AgeSignalsVerifier> ageVerifierProvider,
      Provider<AppsFlyerHer> appsFlyerHerProvider) {
    return new LoginActivity_MembersInjector(navigatorProvider, ageVerifierProvider, appsFlyerHerProvider);
  }

  /**
   * Each call invokes get() on every Provider again. Whether that returns a fresh or a shared
   * object depends on how each Provider is bound.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectAgeVerifier(instance, ageVerifierProvider.get());
    injectAppsFlyerHer(instance, appsFlyerHerProvider.get());
  }

  public static void injectNavigator(LoginActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAgeVerifier(LoginActivity instance, AgeSignalsVerifier ageVerifier) {
    instance.ageVerifier = ageVerifier;
  }

  public static void injectAppsFlyerHer(LoginActivity instance, AppsFlyerHer appsFlyerHer) {
    instance.appsFlyerHer = appsFlyerHer;
  }
}
