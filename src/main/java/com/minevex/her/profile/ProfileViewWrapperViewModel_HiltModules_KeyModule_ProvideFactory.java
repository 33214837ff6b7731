/*
 * Wraps KeyModule.provide as a Dagger Boolean factory for the ProfileViewWrapperViewModel key
 * entry. create hands out one shared instance held in a lazily loaded holder class, and get
 * returns the boxed constant true.
 */
package com.minevex.her.profile;

import dagger.internal.Factory;

public final class ProfileViewWrapperViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileViewWrapperViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileViewWrapperViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ProfileViewWrapperViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileViewWrapperViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
