/*
 * Supplies the true value of KeyModule.provide as a Boolean through a single shared factory
 * instance.
 */
package com.minevex.feature_memberhub.selfprofile.fragment;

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
   * The holder class is loaded only on the first create call, and JVM class initialization builds
   * INSTANCE once, even across threads.
   */
  private static final class InstanceHolder {
    private static final SelfProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelfProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
