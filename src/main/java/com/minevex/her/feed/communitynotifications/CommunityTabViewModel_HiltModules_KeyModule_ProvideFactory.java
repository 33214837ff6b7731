/*
 * Exposes KeyModule.provide as a dependency-free Dagger factory, backed by one shared instance.
 */
package com.minevex.her.feed.communitynotifications;

import dagger.internal.Factory;

public final class CommunityTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true from provide() is boxed to Boolean to fit the Factory<Boolean> type.
    return provide();
  }

  public static CommunityTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The shared instance is created lazily and thread-safely when the holder class is first
    // loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommunityTabViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CommunityTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommunityTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
