/*
 * Exposes RepositoryModule's provideCancellationFlowRepository to Dagger as a
 * CancellationFlowRepository factory. get fetches Preferences from its provider and passes them to
 * the static method. That method calls provideCancellationFlowRepository on the RepositoryModule
 * singleton instance. checkNotNullFromProvides turns a null result into a NullPointerException
 * instead of injecting null.
 */
package com.minevex.cancellationflow.main.di;

import com.minevex.corecontracts.cancellationflow.CancellationFlowRepository;
import com.minevex.corecontracts.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCancellationFlowRepositoryFactory implements Factory<CancellationFlowRepository> {
  private final Provider<Preferences> preferencesProvider;

  public RepositoryModule_ProvideCancellationFlowRepositoryFactory(
      Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CancellationFlowRepository get() {
    // Each get fetches Preferences again and calls the module method anew.
    return provideCancellationFlowRepository(preferencesProvider.get());
  }

  public static RepositoryModule_ProvideCancellationFlowRepositoryFactory create(
      Provider<Preferences> preferencesProvider) {
    return new RepositoryModule_ProvideCancellationFlowRepositoryFactory(preferencesProvider);
  }

  public static CancellationFlowRepository provideCancellationFlowRepository(
      Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCancellationFlowRepository(preferences));
  }
}
