/*
 * Fills MemberHubTabFragment's navigator and both image loader builder fields from Dagger
 * providers. injectMembers takes one value from each provider in the order navigator, carousel
 * loader, loader, and writes each value through a static setter. Each setter can also be called on
 * its own to set a single field. Both ImageLoader.Builder providers have the same type, so only
 * their position in the constructor and in create tells them apart.
 */
package com.minevex.feature_memberhub.membershub;

import com.minevex.coreui.ImageLoader;
import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MemberHubTabFragment_MembersInjector implements MembersInjector<MemberHubTabFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ImageLoader.Builder> imageLoaderCarouselProvider;

  private final Provider<ImageLoader.Builder> imageLoaderProvider;

  public MemberHubTabFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ImageLoader.Builder> imageLoaderCarouselProvider,
      Provider<ImageLoader.Builder> imageLoaderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.imageLoaderCarouselProvider = imageLoaderCarouselProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<MemberHubTabFragment> create(Provider<Navigator> navigatorProvider,
      Provider<ImageLoader.Builder> imageLoaderCarouselProvider,
      Provider<ImageLoader.Builder> imageLoaderProvider) {
    return new MemberHubTabFragment_MembersInjector(navigatorProvider, imageLoaderCarouselProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(MemberHubTabFragment instance) {
    // Every injection asks each provider again, so the scope of the provider decides whether the
    // fragment gets a shared or a new instance.
    injectNavigator(instance, navigatorProvider.get());
    injectImageLoaderCarousel(instance, imageLoaderCarouselProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectNavigator(MemberHubTabFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectImageLoaderCarousel(MemberHubTabFragment instance,
      ImageLoader.Builder imageLoaderCarousel) {
    // The setter assigns the field directly, so imageLoaderCarousel must not be private and must
    // be visible from this package.
    instance.imageLoaderCarousel = imageLoaderCarousel;
  }

  public static void injectImageLoader(MemberHubTabFragment instance,
      ImageLoader.Builder imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
