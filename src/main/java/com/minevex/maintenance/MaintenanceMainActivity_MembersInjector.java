/*
 * Dagger members injector that sets MaintenanceMainActivity's navigator field, taking one
 * Navigator from the provider on each injectMembers call. injectNavigator assigns the field
 * directly, so the field must stay non-private and reachable from this package. The static form
 * lets a caller inject a Navigator it already holds.
 */
package com.minevex.maintenance;

import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintenanceMainActivity_MembersInjector implements MembersInjector<MaintenanceMainActivity> {
  private final Provider<Navigator> navigatorProvider;

  public MaintenanceMainActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MaintenanceMainActivity> create(
      Provider<Navigator> navigatorProvider) {
    return new MaintenanceMainActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(MaintenanceMainActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(MaintenanceMainActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
