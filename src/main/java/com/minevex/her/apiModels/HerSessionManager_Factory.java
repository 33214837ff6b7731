/*
 * Dagger factory for HerSessionManager: get() asks the stored provider for an AppsFlyerHer and
 * constructs a new HerSessionManager with it through newInstance.
 */
package com.minevex.her.apiModels;

import com.minevex.her.models.analytics.AppsFlyerHer;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HerSessionManager_Factory implements Factory<HerSessionManager> {
  private final Provider<AppsFlyerHer> appsFlyerHerProvider;

  public HerSessionManager_Factory(Provider<AppsFlyerHer> appsFlyerHerProvider) {
    this.appsFlyerHerProvider = appsFlyerHerProvider;
  }

  @Override
  public HerSessionManager get() {
    return newInstance(appsFlyerHerProvider.get());
  }

  public static HerSessionManager_Factory create(Provider<AppsFlyerHer> appsFlyerHerProvider) {
    return new HerSessionManager_Factory(appsFlyerHerProvider);
  }

  // Lets callers that already hold an AppsFlyerHer build the manager without a provider.
  public static HerSessionManager newInstance(AppsFlyerHer appsFlyerHer) {
    return new HerSessionManager(appsFlyerHer);
  }
}
