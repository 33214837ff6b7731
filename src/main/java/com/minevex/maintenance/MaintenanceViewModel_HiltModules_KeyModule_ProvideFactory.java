/*
 * Factory for the KeyModule marker entry. get() and provide() both return KeyModule.provide(),
 * which is true. create() hands out one shared instance, kept in a nested holder class that the
 * JVM initializes on first use.
 */
package com.minevex.maintenance;

import dagger.internal.Factory;

public final class MaintenanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MaintenanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MaintenanceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MaintenanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MaintenanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
