/*
 * Hands out the Navigator from NavigatorModule.INSTANCE through one shared, dependency-free
 * factory.
 */
package com.minevex.her.di;

import com.minevex.coreui.navigator.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorModule_ProvidesNavigatorFactory implements Factory<Navigator> {
  @Override
  public Navigator get() {
    return providesNavigator();
  }

  public static NavigatorModule_ProvidesNavigatorFactory create() {
    // The factory instance is created lazily and thread-safely when the holder class is first
    // initialised.
    return InstanceHolder.INSTANCE;
  }

  public static Navigator providesNavigator() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NavigatorModule.INSTANCE.providesNavigator());
  }

  private static final class InstanceHolder {
    private static final NavigatorModule_ProvidesNavigatorFactory INSTANCE = new NavigatorModule_ProvidesNavigatorFactory();
  }
}
