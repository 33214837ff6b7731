/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>, so the true entry for
 * ProfileActivityViewModel can be read through get().
 */
package com.minevex.feature_profile.profile.activity;

import dagger.internal.Factory;

public final class ProfileActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileActivityViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the one stateless instance is made the first time create() touches this class,
   * and every create() call returns that same object.
   */
  private static final class InstanceHolder {
    private static final ProfileActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
