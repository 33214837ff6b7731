/*
 * Gives Dagger a new SyncDefaultPreferences on every get(), resolving the Context from the held
 * provider at that moment. The static newInstance builds one straight from a Context.
 */
package com.minevex.core_storage.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncDefaultPreferences_Factory implements Factory<SyncDefaultPreferences> {
  private final Provider<Context> contextProvider;

  public SyncDefaultPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncDefaultPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static SyncDefaultPreferences_Factory create(Provider<Context> contextProvider) {
    return new SyncDefaultPreferences_Factory(contextProvider);
  }

  public static SyncDefaultPreferences newInstance(Context context) {
    return new SyncDefaultPreferences(context);
  }
}
