/*
 * Fills in the navigator field of a ThirstModeCreditActivity. injectMembers fetches a Navigator
 * from the held provider on each call and passes it to the static injectNavigator, which writes
 * the field.
 */
package com.minevex.her.thirstmode;

import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirstModeCreditActivity_MembersInjector implements MembersInjector<ThirstModeCreditActivity> {
  private final Provider<Navigator> navigatorProvider;

  public ThirstModeCreditActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ThirstModeCreditActivity> create(
      Provider<Navigator> navigatorProvider) {
    return new ThirstModeCreditActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(ThirstModeCreditActivity instance) {
    // One provider lookup per injection, so the same activity injected twice gets whatever the
    // provider returns each time.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(ThirstModeCreditActivity instance, Navigator navigator) {
    // Direct field assignment with no null check; the field must be visible to this package.
    instance.navigator = navigator;
  }
}
