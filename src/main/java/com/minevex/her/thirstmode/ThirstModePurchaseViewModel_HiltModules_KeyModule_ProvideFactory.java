/*
 * Exposes the KeyModule marker for ThirstModePurchaseViewModel as a Factory of Boolean. create
 * returns one shared instance held in a nested holder class, and get forwards to the static
 * KeyModule provide.
 */
package com.minevex.her.thirstmode;

import dagger.internal.Factory;

public final class ThirstModePurchaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true from provide is autoboxed to Boolean to satisfy the Factory type.
    return provide();
  }

  public static ThirstModePurchaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ThirstModePurchaseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the shared factory is built the first time create touches this class. Java class
   * initialization guarantees it is built only once, even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final ThirstModePurchaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThirstModePurchaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
