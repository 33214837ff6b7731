/*
 * Assembles CacheRepositoryImpl from five providers: Preferences, a FeatureExpirationTimer, a
 * StringJsonMapper, a CoroutineDispatcher and an AppConfigRepository. get() reads each provider in
 * that order on every call and passes the results to newInstance, which calls the constructor with
 * the same argument order. create stores the providers for the dependency graph. newInstance lets
 * callers build a repository from values they already hold.
 */
package com.minevex.coredata.cache;

import com.minevex.corecontracts.appconfig.AppConfigRepository;
import com.minevex.corecontracts.clock.FeatureExpirationTimer;
import com.minevex.corecontracts.preferences.Preferences;
import com.minevex.corecontracts.preferences.StringJsonMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CacheRepositoryImpl_Factory implements Factory<CacheRepositoryImpl> {
  private final Provider<Preferences> preferencesProvider;

  /**
   * The field is typed as the FeatureExpirationTimer contract, so the binding supplied by the
   * graph chooses the concrete timer.
   */
  private final Provider<FeatureExpirationTimer> featureExpirationTimerProvider;

  private final Provider<StringJsonMapper> jsonMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * get() reads this provider as well, so any failure while obtaining the app config repository
   * comes out of this factory's get().
   */
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public CacheRepositoryImpl_Factory(Provider<Preferences> preferencesProvider,
      Provider<FeatureExpirationTimer> featureExpirationTimerProvider,
      Provider<StringJsonMapper> jsonMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.featureExpirationTimerProvider = featureExpirationTimerProvider;
    this.jsonMapperProvider = jsonMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  @Override
  public CacheRepositoryImpl get() {
    // The five provider calls run left to right before the constructor runs. If any of them
    // throws, no repository is built.
    return newInstance(preferencesProvider.get(), featureExpirationTimerProvider.get(), jsonMapperProvider.get(), dispatcherProvider.get(), appConfigRepositoryProvider.get());
  }

  public static CacheRepositoryImpl_Factory create(Provider<Preferences> preferencesProvider,
      Provider<FeatureExpirationTimer> featureExpirationTimerProvider,
      Provider<StringJsonMapper> jsonMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new CacheRepositoryImpl_Factory(preferencesProvider, featureExpirationTimerProvider, jsonMapperProvider, dispatcherProvider, appConfigRepositoryProvider);
  }

  public static CacheRepositoryImpl newInstance(Preferences preferences,
      FeatureExpirationTimer featureExpirationTimer, StringJsonMapper jsonMapper,
      CoroutineDispatcher dispatcher, AppConfigRepository appConfigRepository) {
    return new CacheRepositoryImpl(preferences, featureExpirationTimer, jsonMapper, dispatcher, appConfigRepository);
  }
}
