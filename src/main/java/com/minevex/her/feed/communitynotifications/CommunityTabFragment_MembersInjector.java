/*
 * Fills a CommunityTabFragment's navigator and imageLoaderBuilder fields from two providers that
 * are fixed at construction. injectMembers reads both providers each time it runs. The static
 * inject methods let a caller set each field on its own with an already-resolved value.
 */
package com.minevex.her.feed.communitynotifications;

import com.minevex.coreui.ImageLoader;
import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityTabFragment_MembersInjector implements MembersInjector<CommunityTabFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ImageLoader.Builder> imageLoaderBuilderProvider;

  public CommunityTabFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ImageLoader.Builder> imageLoaderBuilderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.imageLoaderBuilderProvider = imageLoaderBuilderProvider;
  }

  public static MembersInjector<CommunityTabFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader.Builder> imageLoaderBuilderProvider) {
    return new CommunityTabFragment_MembersInjector(navigatorProvider, imageLoaderBuilderProvider);
  }

  @Override
  public void injectMembers(CommunityTabFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    // The navigator is set before the image loader builder. Neither write reads the other, so the
    // order only decides which provider is queried first.
    injectImageLoaderBuilder(instance, imageLoaderBuilderProvider.get());
  }

  public static void injectNavigator(CommunityTabFragment instance, Navigator navigator) {
    // This is a direct field write, so the field cannot be private in CommunityTabFragment.
    instance.navigator = navigator;
  }

  public static void injectImageLoaderBuilder(CommunityTabFragment instance,
      ImageLoader.Builder imageLoaderBuilder) {
    // The fragment gets whatever builder the provider returns. If the binding is unscoped, each
    // injection may receive its own builder.
    instance.imageLoaderBuilder = imageLoaderBuilder;
  }
}
