/*
 * Produces a UserLocalRepository from an application coroutine scope, a SyncPreferences store and
 * a StringJsonMapper, each taken from its provider when get() runs. The three values go unchanged
 * to RepositoryModule's companion method, and its result must be non-null. create only wraps the
 * providers and asks none of them for a value, so nothing is built until get() is called.
 */
package com.minevex.coredata.di;

import com.minevex.corecontracts.preferences.StringJsonMapper;
import com.minevex.corecontracts.preferences.SyncPreferences;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepositoryModule_Companion_ProvidesUserLocalRepositoryFactory implements Factory<UserLocalRepository> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<SyncPreferences> preferencesProvider;

  private final Provider<StringJsonMapper> mapperProvider;

  public RepositoryModule_Companion_ProvidesUserLocalRepositoryFactory(
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<SyncPreferences> preferencesProvider, Provider<StringJsonMapper> mapperProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.preferencesProvider = preferencesProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UserLocalRepository get() {
    // The scope, preferences and mapper are fetched in this order on each call, and an exception
    // from any provider propagates before the module is reached.
    return providesUserLocalRepository(applicationScopeProvider.get(), preferencesProvider.get(), mapperProvider.get());
  }

  public static RepositoryModule_Companion_ProvidesUserLocalRepositoryFactory create(
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<SyncPreferences> preferencesProvider, Provider<StringJsonMapper> mapperProvider) {
    return new RepositoryModule_Companion_ProvidesUserLocalRepositoryFactory(applicationScopeProvider, preferencesProvider, mapperProvider);
  }

  public static UserLocalRepository providesUserLocalRepository(CoroutineScope applicationScope,
      SyncPreferences preferences, StringJsonMapper mapper) {
    // checkNotNullFromProvides throws here if the module returns null, so the result is never
    // null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.providesUserLocalRepository(applicationScope, preferences, mapper));
  }
}
