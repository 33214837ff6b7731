/*
 * Fills the imageLoaderBuilder and navigator fields of a DiscoverFragment. injectMembers takes one
 * value from each provider and passes it to a public static setter that writes the field directly,
 * so callers holding a value can set it without a provider.
 */
package com.minevex.feature_alllikes.viewedme;

import com.minevex.coreui.ImageLoader;
import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<ImageLoader.Builder> imageLoaderBuilderProvider;

  private final Provider<Navigator> navigatorProvider;

  public DiscoverFragment_MembersInjector(Provider<ImageLoader.Builder> imageLoaderBuilderProvider,
      Provider<Navigator> navigatorProvider) {
    this.imageLoaderBuilderProvider = imageLoaderBuilderProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DiscoverFragment> create(
      Provider<ImageLoader.Builder> imageLoaderBuilderProvider,
      Provider<Navigator> navigatorProvider) {
    return new DiscoverFragment_MembersInjector(imageLoaderBuilderProvider, navigatorProvider);
  }

  /**
   * The builder is fetched and stored before the navigator, so if the navigator provider throws,
   * the fragment keeps the new builder.
   */
  @Override
  public void injectMembers(DiscoverFragment instance) {
    injectImageLoaderBuilder(instance, imageLoaderBuilderProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Stores whatever the provider returned; the provider's scope decides whether fragments share
   * one builder or each get their own.
   */
  public static void injectImageLoaderBuilder(DiscoverFragment instance,
      ImageLoader.Builder imageLoaderBuilder) {
    instance.imageLoaderBuilder = imageLoaderBuilder;
  }

  public static void injectNavigator(DiscoverFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
