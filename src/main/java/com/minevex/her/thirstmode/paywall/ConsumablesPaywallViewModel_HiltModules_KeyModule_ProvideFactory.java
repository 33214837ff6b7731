/*
 * Exposes the constant boolean from ConsumablesPaywallViewModel_HiltModules.KeyModule through the
 * Factory interface. create hands back a single shared instance, and get boxes the value returned
 * by the static provide.
 */
package com.minevex.her.thirstmode.paywall;

import dagger.internal.Factory;

public final class ConsumablesPaywallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConsumablesPaywallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConsumablesPaywallViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder is initialised on the first call to create. JVM class-initialisation rules make
     * the singleton lazy and thread-safe without locking here.
     */
    private static final ConsumablesPaywallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsumablesPaywallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
