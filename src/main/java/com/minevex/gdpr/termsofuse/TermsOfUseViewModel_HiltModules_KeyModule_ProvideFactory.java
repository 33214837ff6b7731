/*
 * Presents KeyModule's marker as a Dagger factory whose get calls the static provide, which
 * forwards to the module. The factory keeps no state, so create returns one shared instance.
 */
package com.minevex.gdpr.termsofuse;

import dagger.internal.Factory;

public final class TermsOfUseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TermsOfUseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TermsOfUseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is created on first access to this holder. JVM class initialisation runs once, so
   * every caller receives the same factory.
   */
  private static final class InstanceHolder {
    private static final TermsOfUseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TermsOfUseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
