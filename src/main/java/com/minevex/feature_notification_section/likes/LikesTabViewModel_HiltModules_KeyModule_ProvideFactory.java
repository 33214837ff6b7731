/*
 * Supplies the KeyModule flag as a Dagger Factory of Boolean; get boxes the result of the static
 * provide. create always returns one shared instance, which is built lazily the first time the
 * holder class is accessed.
 */
package com.minevex.feature_notification_section.likes;

import dagger.internal.Factory;

public final class LikesTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LikesTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LikesTabViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LikesTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LikesTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
