/*
 * Exposes KeyModule's true map entry as a Dagger Factory by delegating to KeyModule.provide.
 */
package com.minevex.feature_profile.report;

import dagger.internal.Factory;

public final class ReportUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReportUserViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the single stateless instance on the first create() call, and every
   * caller then shares it.
   */
  private static final class InstanceHolder {
    private static final ReportUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
