/*
 * Exposes the constant boolean from BoostViewModel_HiltModules.KeyModule as a Factory. create
 * always returns one shared instance, and get boxes the result of the static provide.
 */
package com.minevex.her.thirstmode.boost;

import dagger.internal.Factory;

public final class BoostViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BoostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BoostViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised once, on the first call to create. JVM class-initialisation
     * rules make this a lazily built, thread-safe singleton.
     */
    private static final BoostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BoostViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
