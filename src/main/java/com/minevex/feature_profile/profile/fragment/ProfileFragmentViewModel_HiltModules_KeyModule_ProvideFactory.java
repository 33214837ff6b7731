/*
 * Wraps KeyModule.provide() in a Dagger Factory<Boolean>; get() returns the constant true for the
 * ProfileFragmentViewModel key.
 */
package com.minevex.feature_profile.profile.fragment;

import dagger.internal.Factory;

public final class ProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily created holder: the one shared, stateless factory is built on first use of create(),
   * and later calls return the same object.
   */
  private static final class InstanceHolder {
    private static final ProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
