/*
 * Creates CancellationFlowOptionListViewModel objects for Dagger. get() pulls a repository from
 * repositoryProvider each time and passes it to newInstance, which runs the constructor. The
 * static create method is how other factories get one of these from a provider.
 */
package com.minevex.cancellationflow.main.optionlist.presentation;

import com.minevex.corecontracts.cancellationflow.CancellationFlowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancellationFlowOptionListViewModel_Factory implements Factory<CancellationFlowOptionListViewModel> {
  private final Provider<CancellationFlowRepository> repositoryProvider;

  public CancellationFlowOptionListViewModel_Factory(
      Provider<CancellationFlowRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancellationFlowOptionListViewModel get() {
    // Each call returns a fresh view model, and the provider is asked again for its repository.
    return newInstance(repositoryProvider.get());
  }

  public static CancellationFlowOptionListViewModel_Factory create(
      Provider<CancellationFlowRepository> repositoryProvider) {
    return new CancellationFlowOptionListViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the view model without going through a
   * provider.
   */
  public static CancellationFlowOptionListViewModel newInstance(
      CancellationFlowRepository repository) {
    return new CancellationFlowOptionListViewModel(repository);
  }
}
