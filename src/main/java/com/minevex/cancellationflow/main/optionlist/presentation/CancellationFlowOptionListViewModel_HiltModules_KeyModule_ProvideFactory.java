/*
 * Wraps KeyModule.provide(), which returns only true, in a Factory<Boolean> and keeps a single
 * shared instance.
 */
package com.minevex.cancellationflow.main.optionlist.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CancellationFlowOptionListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CancellationFlowOptionListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back the one lazily built instance rather than allocating a new one, because the
    // factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CancellationFlowOptionListViewModel_HiltModules.KeyModule.provide();
  }

  // Nested holder, so INSTANCE is built on first use of create(), with thread safety coming from
  // JVM class initialization.
  private static final class InstanceHolder {
    private static final CancellationFlowOptionListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CancellationFlowOptionListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
