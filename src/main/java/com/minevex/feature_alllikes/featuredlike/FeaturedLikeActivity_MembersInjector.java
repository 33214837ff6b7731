/*
 * Injects a Navigator into FeaturedLikeActivity by writing its navigator field directly. On each
 * call, injectMembers fetches a Navigator from the provider and delegates to the static
 * injectNavigator.
 */
package com.minevex.feature_alllikes.featuredlike;

import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeaturedLikeActivity_MembersInjector implements MembersInjector<FeaturedLikeActivity> {
  private final Provider<Navigator> navigatorProvider;

  public FeaturedLikeActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<FeaturedLikeActivity> create(Provider<Navigator> navigatorProvider) {
    return new FeaturedLikeActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(FeaturedLikeActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(FeaturedLikeActivity instance, Navigator navigator) {
    // This is a direct field write, so navigator must be visible from this package and cannot be
    // private.
    instance.navigator = navigator;
  }
}
