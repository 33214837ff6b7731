/*
 * Supplies the true value from KeyModule.provide as a Factory, through one shared, lazily created
 * instance.
 */
package com.minevex.feature_chat_inbox.hidden_inbox;

import dagger.internal.Factory;

public final class HiddenInboxViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HiddenInboxViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HiddenInboxViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating INSTANCE until create is first called, and JVM class initialization
   * ensures that creation happens once.
   */
  private static final class InstanceHolder {
    private static final HiddenInboxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HiddenInboxViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
