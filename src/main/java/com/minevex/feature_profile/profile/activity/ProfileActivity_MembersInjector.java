/*
 * Fills the navigator field of an existing ProfileActivity: injectMembers reads one Navigator from
 * the provider and stores it through injectNavigator.
 */
package com.minevex.feature_profile.profile.activity;

import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<Navigator> navigatorProvider;

  public ProfileActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ProfileActivity> create(Provider<Navigator> navigatorProvider) {
    return new ProfileActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Assigns the field directly, so any navigator already set on the activity is replaced.
   */
  public static void injectNavigator(ProfileActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
