/*
 * Fills a HiddenInboxActivity's image-loader builder and navigator fields from two providers.
 * create wraps the providers in an injector, injectMembers asks each provider for a value on every
 * call and hands it to the matching static setter, and each setter writes straight to the
 * activity's field, so those fields must be reachable from this package.
 */
package com.minevex.feature_chat_inbox.hidden_inbox;

import com.minevex.coreui.ImageLoader;
import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HiddenInboxActivity_MembersInjector implements MembersInjector<HiddenInboxActivity> {
  private final Provider<ImageLoader.Builder> imageLoaderBuilderProvider;

  private final Provider<Navigator> navigatorProvider;

  public HiddenInboxActivity_MembersInjector(Provider<ImageLoader.Builder> imageLoaderBuilderProvider,
      Provider<Navigator> navigatorProvider) {
    this.imageLoaderBuilderProvider = imageLoaderBuilderProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<HiddenInboxActivity> create(
      Provider<ImageLoader.Builder> imageLoaderBuilderProvider,
      Provider<Navigator> navigatorProvider) {
    return new HiddenInboxActivity_MembersInjector(imageLoaderBuilderProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(HiddenInboxActivity instance) {
    // The image-loader builder is set before the navigator, so a provider that throws here leaves
    // the navigator unset.
    injectImageLoaderBuilder(instance, imageLoaderBuilderProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Static so a caller already holding a builder can set the field without any provider.
   */
  public static void injectImageLoaderBuilder(HiddenInboxActivity instance,
      ImageLoader.Builder imageLoaderBuilder) {
    instance.imageLoaderBuilder = imageLoaderBuilder;
  }

  public static void injectNavigator(HiddenInboxActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
