/*
 * Builds AaidInterceptorImpl objects from two providers, one for a Context and one for
 * SyncPreferences, which the constructor stores and get() reads.
 */
package com.minevex.core_network.interceptors;

import android.content.Context;

import com.minevex.corecontracts.preferences.SyncPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AaidInterceptorImpl_Factory implements Factory<AaidInterceptorImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SyncPreferences> preferencesProvider;

  public AaidInterceptorImpl_Factory(Provider<Context> contextProvider,
      Provider<SyncPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AaidInterceptorImpl get() {
    // Both providers are read on every get(), in the order the AaidInterceptorImpl constructor
    // takes them: Context first, then SyncPreferences. Nothing is cached between calls.
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static AaidInterceptorImpl_Factory create(Provider<Context> contextProvider,
      Provider<SyncPreferences> preferencesProvider) {
    return new AaidInterceptorImpl_Factory(contextProvider, preferencesProvider);
  }

  public static AaidInterceptorImpl newInstance(Context context, SyncPreferences preferences) {
    return new AaidInterceptorImpl(context, preferences);
  }
}
