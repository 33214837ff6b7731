/*
 * Creates UserLocalRepositoryImpl objects from a CoroutineScope, SyncPreferences and a
 * StringJsonMapper. Unlike the other repository factories in this set, it passes a scope rather
 * than a dispatcher. create() captures the three providers, and get() resolves them on every call
 * before handing them to newInstance().
 */
package com.minevex.coredata.user;

import com.minevex.corecontracts.preferences.StringJsonMapper;
import com.minevex.corecontracts.preferences.SyncPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UserLocalRepositoryImpl_Factory implements Factory<UserLocalRepositoryImpl> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<SyncPreferences> preferencesProvider;

  private final Provider<StringJsonMapper> mapperProvider;

  public UserLocalRepositoryImpl_Factory(Provider<CoroutineScope> applicationScopeProvider,
      Provider<SyncPreferences> preferencesProvider, Provider<StringJsonMapper> mapperProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.preferencesProvider = preferencesProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UserLocalRepositoryImpl get() {
    // Scope, preferences and mapper are fetched in that order and passed straight to the
    // constructor; a new repository is built on each call, even if the providers return shared
    // instances.
    return newInstance(applicationScopeProvider.get(), preferencesProvider.get(), mapperProvider.get());
  }

  public static UserLocalRepositoryImpl_Factory create(
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<SyncPreferences> preferencesProvider, Provider<StringJsonMapper> mapperProvider) {
    return new UserLocalRepositoryImpl_Factory(applicationScopeProvider, preferencesProvider, mapperProvider);
  }

  public static UserLocalRepositoryImpl newInstance(CoroutineScope applicationScope,
      SyncPreferences preferences, StringJsonMapper mapper) {
    return new UserLocalRepositoryImpl(applicationScope, preferences, mapper);
  }
}
