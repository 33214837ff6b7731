/*
 * Supplies the Boolean map entry for EventListViewModel's class key; get and provide both delegate
 * to KeyModule.provide, which returns true.
 */
package com.minevex.feature_events.list;

import dagger.internal.Factory;

public final class EventListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the shared INSTANCE is built on the first call to create, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final EventListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
