/*
 * Supplies KeyModule's true value to Dagger as a boxed Boolean. create returns one shared instance
 * kept in a nested holder class, which the JVM initialises only on first use. get and provide both
 * forward to KeyModule.provide, so every call yields true.
 */
package com.minevex.feature_memberhub.membershub;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MemberHubTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MemberHubTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MemberHubTabViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MemberHubTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemberHubTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
