/*
 * Shares one stateless factory that always supplies true for the FeaturedLikeViewModel key, by
 * delegating to KeyModule.provide.
 */
package com.minevex.feature_alllikes.featuredlike;

import dagger.internal.Factory;

public final class FeaturedLikeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeaturedLikeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FeaturedLikeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE when it initializes this class on the first create
   * call.
   */
  private static final class InstanceHolder {
    private static final FeaturedLikeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeaturedLikeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
