/*
 * Supplies the KeyModule constant true, boxed as a Boolean. The factory holds no state, so one
 * instance serves every caller.
 */
package com.minevex.discoverprofiles.wholikedme;

import dagger.internal.Factory;

public final class WhoLikedMeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WhoLikedMeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WhoLikedMeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the single instance until create() first touches it. JVM
   * class initialization makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final WhoLikedMeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WhoLikedMeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
