/*
 * Wraps KeyModule.provide() as a Factory of Boolean. create() hands out the single instance in
 * InstanceHolder, which the JVM initializes on first use, and get() boxes the constant that
 * provide() returns.
 */
package com.minevex.feature_events.comments;

import dagger.internal.Factory;

public final class EventCommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventCommentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventCommentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EventCommentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventCommentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
