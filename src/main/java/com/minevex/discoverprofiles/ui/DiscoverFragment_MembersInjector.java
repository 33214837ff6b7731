/*
 * Fills a DiscoverFragment's image loader builder and navigator fields, resolving both providers
 * on each injectMembers call in that order. The static setters assign the fields directly and can
 * also be used on their own.
 */
package com.minevex.discoverprofiles.ui;

import com.minevex.coreui.ImageLoader;
import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<ImageLoader.Builder> imageLoaderBuilderProvider;

  private final Provider<Navigator> navigatorProvider;

  public DiscoverFragment_MembersInjector(
      Provider<ImageLoader.Builder> imageLoaderBuilderProvider,
      Provider<Navigator> navigatorProvider) {
    this.imageLoaderBuilderProvider = imageLoaderBuilderProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DiscoverFragment> create(
      Provider<ImageLoader.Builder> imageLoaderBuilderProvider,
      Provider<Navigator> navigatorProvider) {
    return new DiscoverFragment_MembersInjector(imageLoaderBuilderProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    // The builder is resolved per injection, so a provider that creates a new builder each time
    // gives each fragment its own.
    injectImageLoaderBuilder(instance, imageLoaderBuilderProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectImageLoaderBuilder(DiscoverFragment instance,
      ImageLoader.Builder imageLoaderBuilder) {
    instance.imageLoaderBuilder = imageLoaderBuilder;
  }

  /**
   * Assigns without checks; a later call replaces any navigator already set.
   */
  public static void injectNavigator(DiscoverFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
