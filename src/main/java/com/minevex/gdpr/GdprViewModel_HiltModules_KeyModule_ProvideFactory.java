/*
 * Exposes KeyModule's marker value as a Dagger factory, with get delegating to the static provide
 * call. The factory holds no state, so create hands out one shared instance.
 */
package com.minevex.gdpr;

import dagger.internal.Factory;

public final class GdprViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GdprViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GdprViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the single instance until create first runs. The JVM
   * initialises a class once, so concurrent first calls still see the same object.
   */
  private static final class InstanceHolder {
    private static final GdprViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GdprViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
