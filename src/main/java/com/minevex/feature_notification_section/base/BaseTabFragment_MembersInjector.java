/*
 * Sets a BaseTabFragment's navigator field and image loader builder field from two providers.
 * injectMembers asks each provider once, navigator first, and passes the values to static setters.
 * The setters assign the fields directly, so those fields cannot be private, and each setter also
 * works alone.
 */
package com.minevex.feature_notification_section.base;

import com.minevex.coreui.ImageLoader;
import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTabFragment_MembersInjector implements MembersInjector<BaseTabFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ImageLoader.Builder> imageLoaderBuilderProvider;

  /**
   * The two parameters differ in type, so a call with the arguments swapped does not compile.
   */
  public BaseTabFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ImageLoader.Builder> imageLoaderBuilderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.imageLoaderBuilderProvider = imageLoaderBuilderProvider;
  }

  public static MembersInjector<BaseTabFragment> create(Provider<Navigator> navigatorProvider,
      Provider<ImageLoader.Builder> imageLoaderBuilderProvider) {
    return new BaseTabFragment_MembersInjector(navigatorProvider, imageLoaderBuilderProvider);
  }

  @Override
  public void injectMembers(BaseTabFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    // No null check happens here; a null from either provider is stored as is.
    injectImageLoaderBuilder(instance, imageLoaderBuilderProvider.get());
  }

  public static void injectNavigator(BaseTabFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectImageLoaderBuilder(BaseTabFragment instance,
      ImageLoader.Builder imageLoaderBuilder) {
    instance.imageLoaderBuilder = imageLoaderBuilder;
  }
}
