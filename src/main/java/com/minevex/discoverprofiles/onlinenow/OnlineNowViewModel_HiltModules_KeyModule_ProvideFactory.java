/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, shared as one lazily created
 * instance.
 */
package com.minevex.discoverprofiles.onlinenow;

import dagger.internal.Factory;

public final class OnlineNowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnlineNowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnlineNowViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the single instance until create() first touches it, and JVM class
   * initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final OnlineNowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnlineNowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
