/*
 * Dagger factory that builds LocaleRepositoryImpl from a SyncPreferences provider. Each get() asks
 * the provider for preferences and passes them to newInstance, so every call constructs a new
 * repository object.
 */
package com.minevex.core_android.locale;

import com.minevex.corecontracts.preferences.SyncPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleRepositoryImpl_Factory implements Factory<LocaleRepositoryImpl> {
  private final Provider<SyncPreferences> preferencesProvider;

  public LocaleRepositoryImpl_Factory(Provider<SyncPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocaleRepositoryImpl get() {
    return newInstance(preferencesProvider.get());
  }

  public static LocaleRepositoryImpl_Factory create(
      Provider<SyncPreferences> preferencesProvider) {
    return new LocaleRepositoryImpl_Factory(preferencesProvider);
  }

  /**
   * Static constructor shortcut for callers that already have the preferences in hand.
   */
  public static LocaleRepositoryImpl newInstance(SyncPreferences preferences) {
    return new LocaleRepositoryImpl(preferences);
  }
}
