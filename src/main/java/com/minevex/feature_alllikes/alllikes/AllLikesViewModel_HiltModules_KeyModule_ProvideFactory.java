/*
 * Exposes KeyModule.provide through Dagger's Factory interface. It holds no state, so create
 * returns one shared instance, and get boxes the constant true from provide into a Boolean.
 */
package com.minevex.feature_alllikes.alllikes;

import dagger.internal.Factory;

public final class AllLikesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AllLikesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AllLikesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AllLikesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllLikesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
