/*
 * Builds FirebaseRemoteConfigRepository objects for Dagger from three providers: the Firebase
 * remote config client, a StringJsonMapper and a DevLogger. Each get() reads all three providers
 * afresh and passes the values, in that order, to newInstance, which calls the constructor. The
 * static create method and the public constructor produce the same factory. The factory keeps only
 * provider references, so it can be shared while each get() still yields a new repository.
 */
package com.minevex.her.analytics.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.minevex.corecontracts.logger.DevLogger;
import com.minevex.corecontracts.preferences.StringJsonMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseRemoteConfigRepository_Factory implements Factory<FirebaseRemoteConfigRepository> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<StringJsonMapper> jsonMapperProvider;

  private final Provider<DevLogger> loggerProvider;

  public FirebaseRemoteConfigRepository_Factory(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<StringJsonMapper> jsonMapperProvider, Provider<DevLogger> loggerProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.jsonMapperProvider = jsonMapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FirebaseRemoteConfigRepository get() {
    // Providers are read at call time rather than at construction, so whether the repository's
    // inputs are shared between calls depends on how each provider is bound.
    return newInstance(firebaseRemoteConfigProvider.get(), jsonMapperProvider.get(), loggerProvider.get());
  }

  public static FirebaseRemoteConfigRepository_Factory create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<StringJsonMapper> jsonMapperProvider, Provider<DevLogger> loggerProvider) {
    return new FirebaseRemoteConfigRepository_Factory(firebaseRemoteConfigProvider, jsonMapperProvider, loggerProvider);
  }

  public static FirebaseRemoteConfigRepository newInstance(
      FirebaseRemoteConfig firebaseRemoteConfig, StringJsonMapper jsonMapper, DevLogger logger) {
    return new FirebaseRemoteConfigRepository(firebaseRemoteConfig, jsonMapper, logger);
  }
}
