/*
 * Supplies KeyModule's constant true as a boxed Boolean for the view model key map. create always
 * returns one shared instance, kept in a holder class that is initialised on first use. get and
 * provide both delegate to KeyModule.provide, so every call returns true.
 */
package com.minevex.cancellationflow.main;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseCancellationFlowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BaseCancellationFlowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BaseCancellationFlowViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BaseCancellationFlowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseCancellationFlowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
