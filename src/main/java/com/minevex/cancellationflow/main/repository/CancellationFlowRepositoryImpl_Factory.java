/*
 * Supplies CancellationFlowRepositoryImpl to Dagger from a Preferences provider. get() resolves
 * Preferences on each call and passes it to newInstance, which runs the constructor. create builds
 * a factory around a given provider.
 */
package com.minevex.cancellationflow.main.repository;

import com.minevex.corecontracts.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancellationFlowRepositoryImpl_Factory implements Factory<CancellationFlowRepositoryImpl> {
  private final Provider<Preferences> preferencesProvider;

  public CancellationFlowRepositoryImpl_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CancellationFlowRepositoryImpl get() {
    // A new repository object comes out of every get() call. Any sharing has to come from the
    // scope of the binding that uses this factory.
    return newInstance(preferencesProvider.get());
  }

  public static CancellationFlowRepositoryImpl_Factory create(
      Provider<Preferences> preferencesProvider) {
    return new CancellationFlowRepositoryImpl_Factory(preferencesProvider);
  }

  /**
   * Direct path to the constructor, for callers that already have Preferences.
   */
  public static CancellationFlowRepositoryImpl newInstance(Preferences preferences) {
    return new CancellationFlowRepositoryImpl(preferences);
  }
}
