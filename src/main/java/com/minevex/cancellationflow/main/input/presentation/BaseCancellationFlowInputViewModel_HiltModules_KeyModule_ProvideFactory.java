package com.minevex.cancellationflow.main.input.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class holds no state, so create() always hands back the same shared instance.
 */
public final class BaseCancellationFlowInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BaseCancellationFlowInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws at once if provide() returns null, so a null key never enters the set.
    return Preconditions.checkNotNullFromProvides(BaseCancellationFlowInputViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays building the instance until create() is first called.
     */
    private static final BaseCancellationFlowInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseCancellationFlowInputViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
