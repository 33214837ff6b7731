/*
 * Builds HerFeatureExpirationTimer from a single SyncPreferences provider. get() reads that
 * provider on each call and passes the value to newInstance, which builds a new timer every time.
 * create wraps the provider into a factory.
 */
package com.minevex.coredata.cache;

import com.minevex.corecontracts.preferences.SyncPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HerFeatureExpirationTimer_Factory implements Factory<HerFeatureExpirationTimer> {
  /**
   * The field is typed SyncPreferences, unlike the Preferences taken by the config and cache
   * factories, so a Preferences binding does not fill it.
   */
  private final Provider<SyncPreferences> preferencesProvider;

  public HerFeatureExpirationTimer_Factory(Provider<SyncPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public HerFeatureExpirationTimer get() {
    return newInstance(preferencesProvider.get());
  }

  public static HerFeatureExpirationTimer_Factory create(
      Provider<SyncPreferences> preferencesProvider) {
    return new HerFeatureExpirationTimer_Factory(preferencesProvider);
  }

  public static HerFeatureExpirationTimer newInstance(SyncPreferences preferences) {
    return new HerFeatureExpirationTimer(preferences);
  }
}
