/*
 * Exposes the constant boolean from SuperLikeViewModel_HiltModules.KeyModule as a Factory. create
 * always returns one shared instance, and get boxes the value from the static provide.
 */
package com.minevex.her.thirstmode.superlike;

import dagger.internal.Factory;

public final class SuperLikeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SuperLikeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SuperLikeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised on the first call to create. JVM class-initialisation rules
     * make this singleton lazy and thread-safe.
     */
    private static final SuperLikeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuperLikeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
