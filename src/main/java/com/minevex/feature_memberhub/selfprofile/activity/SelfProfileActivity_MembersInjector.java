/*
 * Fills the Navigator dependency of SelfProfileActivity through Dagger's MembersInjector. A
 * Provider stored at construction is queried on each injectMembers call, and the static
 * injectNavigator writes the result into the activity's field.
 */
package com.minevex.feature_memberhub.selfprofile.activity;

import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfProfileActivity_MembersInjector implements MembersInjector<SelfProfileActivity> {
  private final Provider<Navigator> navigatorProvider;

  public SelfProfileActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SelfProfileActivity> create(Provider<Navigator> navigatorProvider) {
    return new SelfProfileActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(SelfProfileActivity instance) {
    // Calls get on every injection; the provider decides whether that returns a new or a shared
    // Navigator.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(SelfProfileActivity instance, Navigator navigator) {
    // Assigns the field directly, so navigator in SelfProfileActivity must be accessible from this
    // package.
    instance.navigator = navigator;
  }
}
