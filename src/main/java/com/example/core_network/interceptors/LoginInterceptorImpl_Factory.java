/*
 * Supplies LoginInterceptorImpl instances for Dagger from a SyncPreferences provider; get()
 * resolves it and hands it to newInstance(), which calls the constructor.
 */
package com.example.core_network.interceptors;

import com.minevex.corecontracts.preferences.SyncPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInterceptorImpl_Factory implements Factory<LoginInterceptorImpl> {
  /**
   * It is kept as a Provider, so SyncPreferences is requested only when get() runs, and again on
   * each call.
   */
  private final Provider<SyncPreferences> preferencesProvider;

  public LoginInterceptorImpl_Factory(Provider<SyncPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoginInterceptorImpl get() {
    return newInstance(preferencesProvider.get());
  }

  public static LoginInterceptorImpl_Factory create(
      Provider<SyncPreferences> preferencesProvider) {
    return new LoginInterceptorImpl_Factory(preferencesProvider);
  }

  public static LoginInterceptorImpl newInstance(SyncPreferences preferences) {
    return new LoginInterceptorImpl(preferences);
  }
}
