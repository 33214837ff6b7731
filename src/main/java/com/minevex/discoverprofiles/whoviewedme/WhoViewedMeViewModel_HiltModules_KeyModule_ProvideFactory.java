/*
 * Hands out the KeyModule constant true as a boxed Boolean. The factory holds no state, so one
 * shared instance serves all callers.
 */
package com.minevex.discoverprofiles.whoviewedme;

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
   * The holder class is initialized only when create() first reads INSTANCE. JVM class
   * initialization guarantees that the single instance is created once, even across threads.
   */
  private static final class InstanceHolder {
    private static final WhoViewedMeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WhoViewedMeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
