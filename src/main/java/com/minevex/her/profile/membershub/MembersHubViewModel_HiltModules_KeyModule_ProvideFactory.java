/*
 * Exposes KeyModule's boolean as a Dagger Factory<Boolean>. Both get and the static provide defer
 * to KeyModule.provide, and create hands back one shared instance kept in InstanceHolder.
 */
package com.minevex.her.profile.membershub;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MembersHubViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide into a Boolean to match the Factory type.
    return provide();
  }

  public static MembersHubViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MembersHubViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MembersHubViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembersHubViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
