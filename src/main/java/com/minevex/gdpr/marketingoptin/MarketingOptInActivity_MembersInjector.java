/*
 * Sets the navigator field of a MarketingOptInActivity from a single provider. injectMembers
 * resolves the Navigator and passes it to the static setter, which writes the field directly, so
 * that field must stay visible within this package.
 */
package com.minevex.gdpr.marketingoptin;

import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketingOptInActivity_MembersInjector implements MembersInjector<MarketingOptInActivity> {
  private final Provider<Navigator> navigatorProvider;

  public MarketingOptInActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MarketingOptInActivity> create(
      Provider<Navigator> navigatorProvider) {
    return new MarketingOptInActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(MarketingOptInActivity instance) {
    // The provider is queried on every injection, so each injected activity gets whatever instance
    // the Navigator binding supplies at that moment.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(MarketingOptInActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
