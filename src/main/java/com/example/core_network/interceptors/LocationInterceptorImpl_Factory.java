/*
 * Builds LocationInterceptorImpl instances for Dagger from three dependencies: an Android Context,
 * a SyncPreferences and a StringJsonMapper. The constructor and create() only keep the providers.
 * get() resolves them in that order and forwards them to newInstance(), which passes them
 * unchanged to the LocationInterceptorImpl constructor.
 */
package com.example.core_network.interceptors;

import android.content.Context;

import com.minevex.core_network.interceptors.LocationInterceptorImpl;
import com.minevex.corecontracts.preferences.StringJsonMapper;
import com.minevex.corecontracts.preferences.SyncPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationInterceptorImpl_Factory implements Factory<LocationInterceptorImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SyncPreferences> preferencesProvider;

  /**
   * The StringJsonMapper is the third and last argument on every construction path, after the
   * Context and the SyncPreferences.
   */
  private final Provider<StringJsonMapper> mapperProvider;

  public LocationInterceptorImpl_Factory(Provider<Context> contextProvider,
      Provider<SyncPreferences> preferencesProvider, Provider<StringJsonMapper> mapperProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LocationInterceptorImpl get() {
    // Each call resolves all three providers and returns a new interceptor; if any provider
    // throws, no interceptor is built.
    return newInstance(contextProvider.get(), preferencesProvider.get(), mapperProvider.get());
  }

  public static LocationInterceptorImpl_Factory create(Provider<Context> contextProvider,
      Provider<SyncPreferences> preferencesProvider, Provider<StringJsonMapper> mapperProvider) {
    return new LocationInterceptorImpl_Factory(contextProvider, preferencesProvider, mapperProvider);
  }

  public static LocationInterceptorImpl newInstance(Context context, SyncPreferences preferences,
      StringJsonMapper mapper) {
    return new LocationInterceptorImpl(context, preferences, mapper);
  }
}
