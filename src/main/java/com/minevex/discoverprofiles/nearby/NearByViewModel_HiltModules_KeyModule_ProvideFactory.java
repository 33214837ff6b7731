/*
 * Supplies the value of KeyModule's map entry. get and provide both go through KeyModule.provide,
 * so the result is always true. create returns one shared instance, which the holder class creates
 * the first time create runs.
 */
package com.minevex.discoverprofiles.nearby;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NearByViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Boxes the primitive result because Factory is generic over Boolean.
  @Override
  public Boolean get() {
    return provide();
  }

  public static NearByViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NearByViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this nested class only when INSTANCE is first read, so the singleton is
  // created on the first create call and never before.
  private static final class InstanceHolder {
    private static final NearByViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NearByViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
