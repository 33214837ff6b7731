/*
 * Builds BaseCancellationFlowInputViewModel instances for Dagger. get() asks the stored provider
 * for a CancellationFlowRepository on every call and hands it to newInstance, which calls the
 * constructor directly. create wraps a provider in a new factory, and newInstance can be called
 * alone when a repository is already in hand.
 */
package com.minevex.cancellationflow.main.input.presentation;

import com.minevex.corecontracts.cancellationflow.CancellationFlowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseCancellationFlowInputViewModel_Factory implements Factory<BaseCancellationFlowInputViewModel> {
  /**
   * Asked again on every get() call, so whether the view models share one repository depends on
   * how the repository is scoped.
   */
  private final Provider<CancellationFlowRepository> cancellationFlowRepositoryProvider;

  public BaseCancellationFlowInputViewModel_Factory(
      Provider<CancellationFlowRepository> cancellationFlowRepositoryProvider) {
    this.cancellationFlowRepositoryProvider = cancellationFlowRepositoryProvider;
  }

  @Override
  public BaseCancellationFlowInputViewModel get() {
    return newInstance(cancellationFlowRepositoryProvider.get());
  }

  public static BaseCancellationFlowInputViewModel_Factory create(
      Provider<CancellationFlowRepository> cancellationFlowRepositoryProvider) {
    return new BaseCancellationFlowInputViewModel_Factory(cancellationFlowRepositoryProvider);
  }

  /**
   * Skips the provider entirely, so tests or other factories can pass the repository straight in.
   */
  public static BaseCancellationFlowInputViewModel newInstance(
      CancellationFlowRepository cancellationFlowRepository) {
    return new BaseCancellationFlowInputViewModel(cancellationFlowRepository);
  }
}
