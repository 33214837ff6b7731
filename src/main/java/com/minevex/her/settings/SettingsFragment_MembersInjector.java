/*
 * Sets SettingsFragment's navigator field by member injection. injectMembers() resolves the
 * Navigator provider on each call and hands the result to injectNavigator(). That method assigns
 * the field directly, so the field must remain non-private and visible within this package.
 */
package com.minevex.her.settings;

import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Navigator> navigatorProvider;

  public SettingsFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<Navigator> navigatorProvider) {
    return new SettingsFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(SettingsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
