/*
 * Sets an EventListFragment's two image-loader builders, big and small, and its navigator from
 * providers held since construction. injectMembers asks each provider for a value and passes it to
 * the matching static setter, which assigns the fragment's field directly. The static setters can
 * also be called alone to set a single field. Because the fields are written from outside the
 * class, they must stay non-private and visible in this package.
 */
package com.minevex.feature_events.list;

import com.minevex.coreui.ImageLoader;
import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventListFragment_MembersInjector implements MembersInjector<EventListFragment> {
  private final Provider<ImageLoader.Builder> imageLoaderBigProvider;

  private final Provider<ImageLoader.Builder> imageLoaderSmallProvider;

  private final Provider<Navigator> navigatorProvider;

  public EventListFragment_MembersInjector(Provider<ImageLoader.Builder> imageLoaderBigProvider,
      Provider<ImageLoader.Builder> imageLoaderSmallProvider,
      Provider<Navigator> navigatorProvider) {
    this.imageLoaderBigProvider = imageLoaderBigProvider;
    this.imageLoaderSmallProvider = imageLoaderSmallProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<EventListFragment> create(
      Provider<ImageLoader.Builder> imageLoaderBigProvider,
      Provider<ImageLoader.Builder> imageLoaderSmallProvider,
      Provider<Navigator> navigatorProvider) {
    return new EventListFragment_MembersInjector(imageLoaderBigProvider, imageLoaderSmallProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(EventListFragment instance) {
    // Runs big loader, small loader, then navigator, unlike the activity injector's order; a
    // provider that throws here leaves the fields after it unassigned.
    injectImageLoaderBig(instance, imageLoaderBigProvider.get());
    injectImageLoaderSmall(instance, imageLoaderSmallProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectImageLoaderBig(EventListFragment instance,
      ImageLoader.Builder imageLoaderBig) {
    instance.imageLoaderBig = imageLoaderBig;
  }

  public static void injectImageLoaderSmall(EventListFragment instance,
      ImageLoader.Builder imageLoaderSmall) {
    instance.imageLoaderSmall = imageLoaderSmall;
  }

  public static void injectNavigator(EventListFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
