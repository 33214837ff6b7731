/*
 * Exposes KeyModule.provide() as a Factory<Boolean> that always yields true, and shares one
 * stateless instance among all callers.
 */
package com.minevex.cancellationflow.main.input.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseCancellationFlowInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BaseCancellationFlowInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same holder instance on every call, since the factory keeps no fields.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BaseCancellationFlowInputViewModel_HiltModules.KeyModule.provide();
  }

  // Delays building INSTANCE until create() first touches this class, and relies on JVM class
  // initialization to build it exactly once.
  private static final class InstanceHolder {
    private static final BaseCancellationFlowInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseCancellationFlowInputViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
