/*
 * Builds AaidInterceptorImpl instances for Dagger from an Android Context and a SyncPreferences.
 * The constructor and create() only store both providers. get() resolves them, Context first, and
 * forwards the values to newInstance(), which calls the AaidInterceptorImpl constructor in the
 * same argument order.
 */
package com.example.core_network.interceptors;

import android.content.Context;

import com.minevex.core_network.interceptors.AaidInterceptorImpl;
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
    // Both values are fetched again on each call, and every call returns a new interceptor.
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
