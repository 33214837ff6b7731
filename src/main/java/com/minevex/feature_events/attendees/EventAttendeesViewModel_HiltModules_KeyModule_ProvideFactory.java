/*
 * Exposes KeyModule.provide() as a Factory of Boolean. create() returns one shared instance kept
 * in InstanceHolder, which the JVM initializes on first access. get() boxes the constant that
 * provide() returns.
 */
package com.minevex.feature_events.attendees;

import dagger.internal.Factory;

public final class EventAttendeesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventAttendeesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventAttendeesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EventAttendeesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventAttendeesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
