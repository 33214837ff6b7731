package com.minevex.cancellationflow.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state, so one shared instance serves every create() call.
 */
public final class BaseCancellationFlowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BaseCancellationFlowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide() returns null, so null never enters the key set.
    return Preconditions.checkNotNullFromProvides(BaseCancellationFlowViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the instance is created lazily and thread-safely on the first create().
   */
  private static final class InstanceHolder {
    private static final BaseCancellationFlowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseCancellationFlowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
