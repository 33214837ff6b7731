/*
 * Dagger factory for KeyModule's boolean. get and provide both hand back KeyModule.provide's
 * value, with get boxing it as a Boolean. create always returns one shared instance.
 */
package com.minevex.cancellationflow.main;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CancellationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CancellationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CancellationViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers creating INSTANCE until create first touches it, and JVM class
  // initialization creates it exactly once, even across threads.
  private static final class InstanceHolder {
    private static final CancellationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CancellationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
