package com.minevex.her.profile.membershub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MembersHubViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MembersHubViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method ever returns null, since a @Provides
    // binding may not yield null.
    return Preconditions.checkNotNullFromProvides(MembersHubViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MembersHubViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembersHubViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
