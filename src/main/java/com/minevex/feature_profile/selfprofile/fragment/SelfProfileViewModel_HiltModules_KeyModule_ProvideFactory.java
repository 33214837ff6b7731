/*
 * Supplies KeyModule's true map entry as a stateless Dagger Factory by delegating to
 * KeyModule.provide.
 */
package com.minevex.feature_profile.selfprofile.fragment;

import dagger.internal.Factory;

public final class SelfProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelfProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelfProfileViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the shared instance lazily on the first create() call. Because the
   * factory has no fields, every caller can safely share it.
   */
  private static final class InstanceHolder {
    private static final SelfProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelfProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
