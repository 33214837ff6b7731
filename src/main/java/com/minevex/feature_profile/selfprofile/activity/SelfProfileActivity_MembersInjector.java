/*
 * Fills the navigator field of a SelfProfileActivity. injectMembers fetches a Navigator from the
 * stored Provider and assigns it through the static injectNavigator, which can also be called
 * alone.
 */
package com.minevex.feature_profile.selfprofile.activity;

import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfProfileActivity_MembersInjector implements MembersInjector<SelfProfileActivity> {
  private final Provider<Navigator> navigatorProvider;

  public SelfProfileActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SelfProfileActivity> create(
      Provider<Navigator> navigatorProvider) {
    return new SelfProfileActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(SelfProfileActivity instance) {
    // A fresh get() is made per injection, so repeated injection may hand the activity a different
    // Navigator, depending on the provider's scope.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(SelfProfileActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
