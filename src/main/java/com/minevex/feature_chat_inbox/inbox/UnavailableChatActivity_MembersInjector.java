/*
 * Fills an UnavailableChatActivity's navigator field: injectMembers asks the single provider for a
 * navigator on every call and stores it through the static injectNavigator setter.
 */
package com.minevex.feature_chat_inbox.inbox;

import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnavailableChatActivity_MembersInjector implements MembersInjector<UnavailableChatActivity> {
  private final Provider<Navigator> navigatorProvider;

  public UnavailableChatActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<UnavailableChatActivity> create(
      Provider<Navigator> navigatorProvider) {
    return new UnavailableChatActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(UnavailableChatActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Assigns the activity field directly, so that field must be visible from this package; calling
   * this again replaces the earlier navigator.
   */
  public static void injectNavigator(UnavailableChatActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
