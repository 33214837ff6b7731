/*
 * Sets three fields on a SelfProfileFragment: a Navigator and two ImageLoader.Builder values, one
 * named round and one plain. injectMembers reads each provider once per call and assigns the
 * results through the static inject methods. Callers that already hold ready instances can also
 * call those inject methods on their own.
 */
package com.minevex.feature_profile.selfprofile.fragment;

import com.minevex.coreui.ImageLoader;
import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfProfileFragment_MembersInjector implements MembersInjector<SelfProfileFragment> {
  private final Provider<Navigator> navigatorProvider;

  /**
   * Both builder providers have the same type, so only their position in the constructor and
   * create tells them apart. Swapping those arguments compiles but gives each field the other's
   * builder.
   */
  private final Provider<ImageLoader.Builder> imageLoaderRoundProvider;

  private final Provider<ImageLoader.Builder> imageLoaderProvider;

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
    // Injection runs in this order: navigator, then the round loader, then the plain loader. If a
    // provider throws, the fields after it stay unset.
    injectNavigator(instance, navigatorProvider.get());
    injectImageLoaderRound(instance, imageLoaderRoundProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectNavigator(SelfProfileFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Writes the builder straight into the fragment field, so that field must not be private.
   */
  public static void injectImageLoaderRound(SelfProfileFragment instance,
      ImageLoader.Builder imageLoaderRound) {
    instance.imageLoaderRound = imageLoaderRound;
  }

  public static void injectImageLoader(SelfProfileFragment instance,
      ImageLoader.Builder imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
