/*
 * Assigns a Navigator to the navigator field of an EventCommentFragment that already exists.
 * injectMembers reads the stored provider once per call and delegates to the static
 * injectNavigator. injectNavigator writes the field directly and can also be called with a
 * navigator obtained elsewhere.
 */
package com.minevex.feature_events.comments;

import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventCommentFragment_MembersInjector implements MembersInjector<EventCommentFragment> {
  private final Provider<Navigator> navigatorProvider;

  public EventCommentFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<EventCommentFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new EventCommentFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(EventCommentFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(EventCommentFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
