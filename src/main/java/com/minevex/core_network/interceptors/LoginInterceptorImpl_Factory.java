/*
 * Builds LoginInterceptorImpl objects from a SyncPreferences provider. create() and the public
 * constructor both just store it.
 */
package com.minevex.core_network.interceptors;

import com.minevex.corecontracts.preferences.SyncPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInterceptorImpl_Factory implements Factory<LoginInterceptorImpl> {
  private final Provider<SyncPreferences> preferencesProvider;

  public LoginInterceptorImpl_Factory(Provider<SyncPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoginInterceptorImpl get() {
    // Each get() reads the provider once and builds a new LoginInterceptorImpl. newInstance
    // performs the same step without going through a provider.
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
