/*
 * Fills the navigator field of a BoostBottomSheet. A Navigator provider is held from construction,
 * and each injectMembers call fetches a value from it and writes it through the static
 * injectNavigator.
 */
package com.minevex.her.thirstmode.boost;

import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoostBottomSheet_MembersInjector implements MembersInjector<BoostBottomSheet> {
  private final Provider<Navigator> navigatorProvider;

  public BoostBottomSheet_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BoostBottomSheet> create(Provider<Navigator> navigatorProvider) {
    return new BoostBottomSheet_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(BoostBottomSheet instance) {
    // The provider is asked again on every call, so whether sheets share one Navigator depends on
    // how Navigator is scoped.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(BoostBottomSheet instance, Navigator navigator) {
    // Plain field write, so the field must be visible from this package and cannot be private.
    instance.navigator = navigator;
  }
}
