/*
 * Wraps KeyModule's marker value in a Dagger factory, with get calling the static provide, which
 * returns the module's constant. With no per-instance state, create always hands back the same
 * object.
 */
package com.minevex.gdpr.marketingoptin;

import dagger.internal.Factory;

public final class MarketingOptInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketingOptInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketingOptInViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building the instance until its first use. The JVM's once-only class
   * initialisation keeps that instance single, even under concurrent access.
   */
  private static final class InstanceHolder {
    private static final MarketingOptInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketingOptInViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
