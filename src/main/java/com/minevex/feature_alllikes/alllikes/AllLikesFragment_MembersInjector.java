/*
 * Fills the navigator and imageLoaderBuilder fields of an AllLikesFragment that already exists.
 * injectMembers asks each provider for one value, navigator first, and writes it straight into the
 * fragment's fields, so those fields must not be private. The static inject methods let a caller
 * set either field alone.
 */
package com.minevex.feature_alllikes.alllikes;

import com.minevex.coreui.ImageLoader;
import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllLikesFragment_MembersInjector implements MembersInjector<AllLikesFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ImageLoader.Builder> imageLoaderBuilderProvider;

  public AllLikesFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ImageLoader.Builder> imageLoaderBuilderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.imageLoaderBuilderProvider = imageLoaderBuilderProvider;
  }

  public static MembersInjector<AllLikesFragment> create(Provider<Navigator> navigatorProvider,
      Provider<ImageLoader.Builder> imageLoaderBuilderProvider) {
    return new AllLikesFragment_MembersInjector(navigatorProvider, imageLoaderBuilderProvider);
  }

  /**
   * The providers are queried again on every call, so whether two fragments share an instance
   * depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(AllLikesFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectImageLoaderBuilder(instance, imageLoaderBuilderProvider.get());
  }

  public static void injectNavigator(AllLikesFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectImageLoaderBuilder(AllLikesFragment instance,
      ImageLoader.Builder imageLoaderBuilder) {
    instance.imageLoaderBuilder = imageLoaderBuilder;
  }
}
