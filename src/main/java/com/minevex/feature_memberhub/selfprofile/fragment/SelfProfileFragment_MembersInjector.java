/*
 * Fills the navigator field and the two image loader builder fields of a SelfProfileFragment from
 * three providers. The constructor or create stores the providers once. injectMembers then pulls
 * one value from each provider, in a fixed order, and hands it to a static setter. The setters
 * write straight into the fragment's fields, so those fields cannot be private, and each setter
 * can also be called alone to set a single field.
 */
package com.minevex.feature_memberhub.selfprofile.fragment;

import com.minevex.coreui.ImageLoader;
import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfProfileFragment_MembersInjector implements MembersInjector<SelfProfileFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ImageLoader.Builder> imageLoaderRoundProvider;

  private final Provider<ImageLoader.Builder> imageLoaderProvider;

  /**
   * Arguments two and three share one type, so swapping them still compiles but puts each builder
   * in the other's field.
   */
  public SelfProfileFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ImageLoader.Builder> imageLoaderRoundProvider,
      Provider<ImageLoader.Builder> imageLoaderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.imageLoaderRoundProvider = imageLoaderRoundProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SelfProfileFragment> create(Provider<Navigator> navigatorProvider,
      Provider<ImageLoader.Builder> imageLoaderRoundProvider,
      Provider<ImageLoader.Builder> imageLoaderProvider) {
    return new SelfProfileFragment_MembersInjector(navigatorProvider, imageLoaderRoundProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(SelfProfileFragment instance) {
    // Each provider is asked once per call, and nothing checks for null, so a null value is stored
    // as given.
    injectNavigator(instance, navigatorProvider.get());
    injectImageLoaderRound(instance, imageLoaderRoundProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectNavigator(SelfProfileFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectImageLoaderRound(SelfProfileFragment instance,
      ImageLoader.Builder imageLoaderRound) {
    instance.imageLoaderRound = imageLoaderRound;
  }

  public static void injectImageLoader(SelfProfileFragment instance,
      ImageLoader.Builder imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
