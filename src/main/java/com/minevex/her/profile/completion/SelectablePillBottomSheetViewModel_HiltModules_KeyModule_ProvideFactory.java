/*
 * Wraps KeyModule's true marker as a Dagger factory. The factory has no state, so create() returns
 * one shared instance from a holder class, and get() boxes the primitive marker into a Boolean.
 */
package com.minevex.her.profile.completion;

import dagger.internal.Factory;

public final class SelectablePillBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectablePillBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectablePillBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads only when create() first touches it, so the JVM's class initialisation
   * gives a lazy singleton without explicit locking.
   */
  private static final class InstanceHolder {
    private static final SelectablePillBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectablePillBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
