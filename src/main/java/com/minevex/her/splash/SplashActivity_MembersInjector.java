/*
 * Fills in the navigator field of a SplashActivity. injectMembers asks the held provider for a
 * Navigator on each call and hands it to the static injectNavigator, which performs the actual
 * field write.
 */
package com.minevex.her.splash;

import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Navigator> navigatorProvider;

  public SplashActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<Navigator> navigatorProvider) {
    return new SplashActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A fresh provider lookup happens on every injection, so whether two activities share one
    // Navigator depends on the provider's binding.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(SplashActivity instance, Navigator navigator) {
    // Direct field assignment: navigator must be visible to this package, and nothing here checks
    // the value for null.
    instance.navigator = navigator;
  }
}
