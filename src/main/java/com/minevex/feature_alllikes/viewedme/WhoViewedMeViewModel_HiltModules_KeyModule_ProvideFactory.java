/*
 * Exposes KeyModule's constant true as a Factory<Boolean>. create() returns a single shared
 * instance, and both get() and provide() delegate to KeyModule.provide().
 */
package com.minevex.feature_alllikes.viewedme;

import dagger.internal.Factory;

public final class WhoViewedMeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WhoViewedMeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WhoViewedMeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first create() call; class initialization runs once, so
   * every call returns the same object.
   */
  private static final class InstanceHolder {
    private static final WhoViewedMeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WhoViewedMeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
