/*
 * Exposes KeyModule's constant true to Dagger as a Boolean factory. create returns one shared
 * factory object, and get boxes the primitive result of the delegating static provide.
 */
package com.minevex.her.discover;

import dagger.internal.Factory;

public final class DiscoverTabbedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DiscoverTabbedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DiscoverTabbedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DiscoverTabbedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiscoverTabbedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
