/*
 * Sets the navigator field of a NewProfileActivity. injectMembers obtains a Navigator from the
 * held provider on every call and passes it to the static setter. The setter assigns the field
 * directly, so that field cannot be private.
 */
package com.minevex.her.profile;

import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewProfileActivity_MembersInjector implements MembersInjector<NewProfileActivity> {
  private final Provider<Navigator> navigatorProvider;

  public NewProfileActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<NewProfileActivity> create(
      Provider<Navigator> navigatorProvider) {
    return new NewProfileActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(NewProfileActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(NewProfileActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
