/*
 * Sets an EventDetailActivity's navigator and its two image-loader builders, big and small, from
 * providers captured by the constructor or by create. injectMembers asks each provider for a value
 * and passes it to the matching static setter, which writes the activity's field directly. The
 * setters can also be called on their own to set a single field. Because the fields are assigned
 * from outside the class, they must stay non-private and visible within this package.
 */
package com.minevex.feature_events.detail;

import com.minevex.coreui.ImageLoader;
import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailActivity_MembersInjector implements MembersInjector<EventDetailActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ImageLoader.Builder> imageLoaderBigProvider;

  private final Provider<ImageLoader.Builder> imageLoaderSmallProvider;

  public EventDetailActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ImageLoader.Builder> imageLoaderBigProvider,
      Provider<ImageLoader.Builder> imageLoaderSmallProvider) {
    this.navigatorProvider = navigatorProvider;
    this.imageLoaderBigProvider = imageLoaderBigProvider;
    this.imageLoaderSmallProvider = imageLoaderSmallProvider;
  }

  public static MembersInjector<EventDetailActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<ImageLoader.Builder> imageLoaderBigProvider,
      Provider<ImageLoader.Builder> imageLoaderSmallProvider) {
    return new EventDetailActivity_MembersInjector(navigatorProvider, imageLoaderBigProvider, imageLoaderSmallProvider);
  }

  @Override
  public void injectMembers(EventDetailActivity instance) {
    // The order is navigator, big loader, small loader; if a provider throws, every field after it
    // keeps whatever it held before.
    injectNavigator(instance, navigatorProvider.get());
    injectImageLoaderBig(instance, imageLoaderBigProvider.get());
    injectImageLoaderSmall(instance, imageLoaderSmallProvider.get());
  }

  public static void injectNavigator(EventDetailActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectImageLoaderBig(EventDetailActivity instance,
      ImageLoader.Builder imageLoaderBig) {
    instance.imageLoaderBig = imageLoaderBig;
  }

  public static void injectImageLoaderSmall(EventDetailActivity instance,
      ImageLoader.Builder imageLoaderSmall) {
    instance.imageLoaderSmall = imageLoaderSmall;
  }
}
