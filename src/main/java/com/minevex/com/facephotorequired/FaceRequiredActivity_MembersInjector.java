/*
 * Injects a Navigator into the navigator field of a FaceRequiredActivity. injectMembers asks the
 * stored provider for a Navigator on each call and hands it to injectNavigator, which writes the
 * field directly. That direct write means the field must stay accessible from this package.
 */
package com.minevex.com.facephotorequired;

import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceRequiredActivity_MembersInjector implements MembersInjector<FaceRequiredActivity> {
  private final Provider<Navigator> navigatorProvider;

  public FaceRequiredActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<FaceRequiredActivity> create(Provider<Navigator> navigatorProvider) {
    return new FaceRequiredActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(FaceRequiredActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(FaceRequiredActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
