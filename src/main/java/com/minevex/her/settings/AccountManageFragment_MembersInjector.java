/*
 * Sets AccountManageFragment's navigator field after the fragment exists, since its dependencies
 * arrive by field injection rather than through a constructor. injectMembers() asks the provider
 * for a Navigator on each call and passes it to injectNavigator(). That method writes the field
 * directly, so the field must stay non-private and reachable from this package.
 */
package com.minevex.her.settings;

import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManageFragment_MembersInjector implements MembersInjector<AccountManageFragment> {
  private final Provider<Navigator> navigatorProvider;

  public AccountManageFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AccountManageFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new AccountManageFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(AccountManageFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(AccountManageFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
