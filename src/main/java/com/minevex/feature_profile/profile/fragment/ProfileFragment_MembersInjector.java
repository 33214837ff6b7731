/*
 * Fills the injected fields of an existing ProfileFragment. The injector holds providers for a
 * Navigator and two ImageLoader.Builder values. injectMembers reads each provider once and writes
 * the values through the static setters, which callers can also use one at a time.
 */
package com.minevex.feature_profile.profile.fragment;

import com.minevex.coreui.ImageLoader;
import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<Navigator> navigatorProvider;

  /**
   * This shares its type with imageLoaderProvider, so the two are told apart only by parameter
   * position in the constructor and create(); swapping them would swap the fragment's two
   * builders.
   */
  private final Provider<ImageLoader.Builder> imageLoaderRoundProvider;

  private final Provider<ImageLoader.Builder> imageLoaderProvider;

  public ProfileFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ImageLoader.Builder> imageLoaderRoundProvider,
      Provider<ImageLoader.Builder> imageLoaderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.imageLoaderRoundProvider = imageLoaderRoundProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<Navigator> navigatorProvider,
      Provider<ImageLoader.Builder> imageLoaderRoundProvider,
      Provider<ImageLoader.Builder> imageLoaderProvider) {
    return new ProfileFragment_MembersInjector(navigatorProvider, imageLoaderRoundProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Fields are set in the order navigator, imageLoaderRound, imageLoader, and each setter
    // replaces any value already present.
    injectNavigator(instance, navigatorProvider.get());
    injectImageLoaderRound(instance, imageLoaderRoundProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectNavigator(ProfileFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectImageLoaderRound(ProfileFragment instance,
      ImageLoader.Builder imageLoaderRound) {
    instance.imageLoaderRound = imageLoaderRound;
  }

  public static void injectImageLoader(ProfileFragment instance, ImageLoader.Builder imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
