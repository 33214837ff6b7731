/*
 * Creates AbTestBlurStrategyFactory objects for Dagger from an AbTestRepository. The provider
 * passed at construction is queried only inside get, so a repository is fetched on each request
 * rather than once. newInstance skips the provider and builds the factory straight from an
 * existing repository.
 */
package com.minevex.her.util.blur;

import com.minevex.corecontracts.abtest.AbTestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbTestBlurStrategyFactory_Factory implements Factory<AbTestBlurStrategyFactory> {
  private final Provider<AbTestRepository> abTestsRepositoryProvider;

  public AbTestBlurStrategyFactory_Factory(
      Provider<AbTestRepository> abTestsRepositoryProvider) {
    this.abTestsRepositoryProvider = abTestsRepositoryProvider;
  }

  @Override
  public AbTestBlurStrategyFactory get() {
    return newInstance(abTestsRepositoryProvider.get());
  }

  public static AbTestBlurStrategyFactory_Factory create(
      Provider<AbTestRepository> abTestsRepositoryProvider) {
    return new AbTestBlurStrategyFactory_Factory(abTestsRepositoryProvider);
  }

  public static AbTestBlurStrategyFactory newInstance(AbTestRepository abTestsRepository) {
    return new AbTestBlurStrategyFactory(abTestsRepository);
  }
}
