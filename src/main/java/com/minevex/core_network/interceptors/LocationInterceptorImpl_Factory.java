/*
 * Builds LocationInterceptorImpl objects from three providers: Context, SyncPreferences and
 * StringJsonMapper. The constructor and create() only store them. get() reads all three and passes
 * them to newInstance, which calls the LocationInterceptorImpl constructor in the same argument
 * order.
 */
package com.minevex.core_network.interceptors;

import android.content.Context;

import com.minevex.corecontracts.preferences.StringJsonMapper;
import com.minevex.corecontracts.preferences.SyncPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationInterceptorImpl_Factory implements Factory<LocationInterceptorImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SyncPreferences> preferencesProvider;

  /**
   * Source of the StringJsonMapper given to each interceptor. Like the other two providers, it is
   * read once per get().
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
    // The providers are read left to right, first Context, then preferences, then the mapper, and
    // every call returns a fresh interceptor.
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
