/*
 * Serves KeyModule's constant true as a Dagger factory. create() returns one shared instance,
 * which the holder class builds on first access.
 */
package com.minevex.feature_notification_section.community;

import dagger.internal.Factory;

public final class CommunityTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommunityTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommunityTabViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initialises INSTANCE once, and thread-safely, when create() first
   * touches this class.
   */
  private static final class InstanceHolder {
    private static final CommunityTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommunityTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
