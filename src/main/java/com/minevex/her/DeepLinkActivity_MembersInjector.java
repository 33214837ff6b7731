/*
 * Fills a DeepLinkActivity's navigator and A/B test repository fields from two providers.
 * injectMembers resolves each provider when it is called and hands the result to a static setter.
 * The setters can also be called on their own to set a single field.
 */
package com.minevex.her;

import com.minevex.corecontracts.abtest.AbTestRepository;
import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<AbTestRepository> abTestRepositoryProvider;

  public DeepLinkActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<AbTestRepository> abTestRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.abTestRepositoryProvider = abTestRepositoryProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(Provider<Navigator> navigatorProvider,
      Provider<AbTestRepository> abTestRepositoryProvider) {
    return new DeepLinkActivity_MembersInjector(navigatorProvider, abTestRepositoryProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    // Each call asks the providers again, so whether the activity gets a shared or a new object
    // depends on how each binding is scoped.
    injectNavigator(instance, navigatorProvider.get());
    injectAbTestRepository(instance, abTestRepositoryProvider.get());
  }

  public static void injectNavigator(DeepLinkActivity instance, Navigator navigator) {
    // This is a plain field write with no null check, so the target fields must not be private.
    instance.navigator = navigator;
  }

  public static void injectAbTestRepository(DeepLinkActivity instance,
      AbTestRepository abTestRepository) {
    instance.abTestRepository = abTestRepository;
  }
}
