/*
 * Injects three dependencies into a HerNearByFragment that already exists. The image loader
 * builder and the navigator are set through static helpers of DiscoverFragment_MembersInjector,
 * and the locale repository is written straight into the fragment's field. The class stores
 * providers, not values, so each injectMembers call asks every provider again.
 */
package com.minevex.discoverprofiles.nearby;

import com.minevex.corecontracts.LocaleRepository;
import com.minevex.coreui.ImageLoader;
import com.minevex.coreui.navigator.Navigator;
import com.minevex.discoverprofiles.ui.DiscoverFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HerNearByFragment_MembersInjector implements MembersInjector<HerNearByFragment> {
  private final Provider<ImageLoader.Builder> imageLoaderBuilderProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<LocaleRepository> localeRepositoryProvider;

  public HerNearByFragment_MembersInjector(Provider<ImageLoader.Builder> imageLoaderBuilderProvider,
      Provider<Navigator> navigatorProvider, Provider<LocaleRepository> localeRepositoryProvider) {
    this.imageLoaderBuilderProvider = imageLoaderBuilderProvider;
    this.navigatorProvider = navigatorProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  public static MembersInjector<HerNearByFragment> create(
      Provider<ImageLoader.Builder> imageLoaderBuilderProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LocaleRepository> localeRepositoryProvider) {
    return new HerNearByFragment_MembersInjector(imageLoaderBuilderProvider, navigatorProvider, localeRepositoryProvider);
  }

  @Override
  public void injectMembers(HerNearByFragment instance) {
    // Each provider is asked during the call; whether it returns a shared or a new object depends
    // on how it is bound.
    DiscoverFragment_MembersInjector.injectImageLoaderBuilder(instance, imageLoaderBuilderProvider.get());
    DiscoverFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // Runs last, so if an earlier provider throws, the locale repository stays unset.
    injectLocaleRepository(instance, localeRepositoryProvider.get());
  }

  // Static and public so it can be used without an injector instance. It writes the field
  // directly, so the field can't be private.
  public static void injectLocaleRepository(HerNearByFragment instance,
      LocaleRepository localeRepository) {
    instance.localeRepository = localeRepository;
  }
}
