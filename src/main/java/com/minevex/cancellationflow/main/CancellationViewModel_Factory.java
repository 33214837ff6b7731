/*
 * Builds CancellationViewModel instances for Dagger. get asks the stored provider for a
 * PremiumRepository and passes it to newInstance, which calls the constructor. create and the
 * constructor only keep the provider, so no repository is asked for until get runs.
 */
package com.minevex.cancellationflow.main;

import com.minevex.corecontracts.review.PremiumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CancellationViewModel_Factory implements Factory<CancellationViewModel> {
  private final Provider<PremiumRepository> premiumRepositoryProvider;

  public CancellationViewModel_Factory(Provider<PremiumRepository> premiumRepositoryProvider) {
    this.premiumRepositoryProvider = premiumRepositoryProvider;
  }

  // Each call builds a new view model; whether the repository is shared depends on how the
  // provider is scoped.
  @Override
  public CancellationViewModel get() {
    return newInstance(premiumRepositoryProvider.get());
  }

  public static CancellationViewModel_Factory create(
      Provider<PremiumRepository> premiumRepositoryProvider) {
    return new CancellationViewModel_Factory(premiumRepositoryProvider);
  }

  public static CancellationViewModel newInstance(PremiumRepository premiumRepository) {
    return new CancellationViewModel(premiumRepository);
  }
}
