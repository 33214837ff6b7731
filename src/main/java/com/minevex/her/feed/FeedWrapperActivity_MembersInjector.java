/*
 * Fills a FeedWrapperActivity's navigator field from a Navigator provider. The provider is fixed
 * at construction and read each time injectMembers runs.
 */
package com.minevex.her.feed;

import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedWrapperActivity_MembersInjector implements MembersInjector<FeedWrapperActivity> {
  private final Provider<Navigator> navigatorProvider;

  public FeedWrapperActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<FeedWrapperActivity> create(Provider<Navigator> navigatorProvider) {
    return new FeedWrapperActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(FeedWrapperActivity instance) {
    // A fresh get() on every injection, so two activities receive the same Navigator only if the
    // binding is scoped.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(FeedWrapperActivity instance, Navigator navigator) {
    // This is a direct field write, so navigator cannot be private in FeedWrapperActivity.
    instance.navigator = navigator;
  }
}
