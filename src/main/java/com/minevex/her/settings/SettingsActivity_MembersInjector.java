/*
 * Fills SettingsActivity's userLocalRepository and navigator fields after the activity is created,
 * as field injection rather than through a constructor. injectMembers() resolves both providers on
 * each call and writes each field through its own static helper. Those helpers assign the fields
 * directly, so the fields must stay non-private and reachable from this package.
 */
package com.minevex.her.settings;

import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  public SettingsActivity_MembersInjector(Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<Navigator> navigatorProvider) {
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<Navigator> navigatorProvider) {
    return new SettingsActivity_MembersInjector(userLocalRepositoryProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The repository is set before the navigator. Neither helper reads the other field, so the
    // order has no effect on the result.
    injectUserLocalRepository(instance, userLocalRepositoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Static so an instance can be given a specific repository without a provider.
   */
  public static void injectUserLocalRepository(SettingsActivity instance,
      UserLocalRepository userLocalRepository) {
    instance.userLocalRepository = userLocalRepository;
  }

  public static void injectNavigator(SettingsActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
