/*
 * Fills the navigator field of a SuperLikeBottomSheet. The Navigator provider is stored at
 * construction, and each injectMembers call fetches a value from it and assigns it through the
 * static injectNavigator.
 */
package com.minevex.her.thirstmode.superlike;

import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperLikeBottomSheet_MembersInjector implements MembersInjector<SuperLikeBottomSheet> {
  private final Provider<Navigator> navigatorProvider;

  public SuperLikeBottomSheet_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SuperLikeBottomSheet> create(
      Provider<Navigator> navigatorProvider) {
    return new SuperLikeBottomSheet_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(SuperLikeBottomSheet instance) {
    // The provider is asked on every call, so sharing of one Navigator between sheets depends on
    // how Navigator is scoped.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(SuperLikeBottomSheet instance, Navigator navigator) {
    // Direct field assignment, so the field must be accessible from this package and cannot be
    // private.
    instance.navigator = navigator;
  }
}
