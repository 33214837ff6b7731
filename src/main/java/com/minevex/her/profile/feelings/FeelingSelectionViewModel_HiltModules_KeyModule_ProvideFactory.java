/*
 * Exposes KeyModule's true marker as a Dagger factory. It holds no state, so create() hands out
 * one shared instance from a holder class, and get() returns the marker boxed as a Boolean.
 */
package com.minevex.her.profile.feelings;

import dagger.internal.Factory;

public final class FeelingSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeelingSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FeelingSelectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FeelingSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeelingSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
