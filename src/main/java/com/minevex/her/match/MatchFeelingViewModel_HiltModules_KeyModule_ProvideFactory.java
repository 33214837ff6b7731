/*
 * Exposes the key module's boolean marker as a Dagger factory. The factory keeps no state, so
 * create hands out one shared instance, which the holder class builds on its first use.
 */
package com.minevex.her.match;

import dagger.internal.Factory;

public final class MatchFeelingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MatchFeelingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MatchFeelingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MatchFeelingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchFeelingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
