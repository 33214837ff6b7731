/*
 * Fills the imageLoaderBuilder and navigator fields of an EventAttendeesActivity that already
 * exists. injectMembers reads one value from each stored provider, the image loader builder first,
 * and assigns each through a static helper. The helpers write the fields directly, so those fields
 * must stay visible to this package.
 */
package com.minevex.feature_events.attendees;

import com.minevex.coreui.ImageLoader;
import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventAttendeesActivity_MembersInjector implements MembersInjector<EventAttendeesActivity> {
  private final Provider<ImageLoader.Builder> imageLoaderBuilderProvider;

  private final Provider<Navigator> navigatorProvider;

  public EventAttendeesActivity_MembersInjector(
      Provider<ImageLoader.Builder> imageLoaderBuilderProvider,
      Provider<Navigator> navigatorProvider) {
    this.imageLoaderBuilderProvider = imageLoaderBuilderProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<EventAttendeesActivity> create(
      Provider<ImageLoader.Builder> imageLoaderBuilderProvider,
      Provider<Navigator> navigatorProvider) {
    return new EventAttendeesActivity_MembersInjector(imageLoaderBuilderProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(EventAttendeesActivity instance) {
    // The providers are read again on every call, so each activity instance gets whatever the
    // providers return at the moment it is injected.
    injectImageLoaderBuilder(instance, imageLoaderBuilderProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectImageLoaderBuilder(EventAttendeesActivity instance,
      ImageLoader.Builder imageLoaderBuilder) {
    instance.imageLoaderBuilder = imageLoaderBuilder;
  }

  public static void injectNavigator(EventAttendeesActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
