/*
 * Supplies KeyModule's constant true as a Dagger Factory, with get() and the static provide() both
 * delegating to KeyModule.provide. The factory holds no state, so create() returns one shared
 * instance that InstanceHolder builds on first use.
 */
package com.minevex.her.feed.v3.reports;

import dagger.internal.Factory;

public final class EmbeddedReportingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmbeddedReportingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmbeddedReportingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EmbeddedReportingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmbeddedReportingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
