/*
 * Builds SelfProfileMapperUseCaseImpl for Dagger. get() fetches a LocaleRepository from its
 * provider on each call and hands it to the constructor through newInstance. create only wraps the
 * provider.
 */
package com.minevex.feature_profile.selfprofile;

import com.minevex.corecontracts.LocaleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfProfileMapperUseCaseImpl_Factory implements Factory<SelfProfileMapperUseCaseImpl> {
  private final Provider<LocaleRepository> localeRepositoryProvider;

  public SelfProfileMapperUseCaseImpl_Factory(
      Provider<LocaleRepository> localeRepositoryProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public SelfProfileMapperUseCaseImpl get() {
    return newInstance(localeRepositoryProvider.get());
  }

  public static SelfProfileMapperUseCaseImpl_Factory create(
      Provider<LocaleRepository> localeRepositoryProvider) {
    return new SelfProfileMapperUseCaseImpl_Factory(localeRepositoryProvider);
  }

  /**
   * Lets code that already holds a LocaleRepository build the mapper directly, without a Provider.
   */
  public static SelfProfileMapperUseCaseImpl newInstance(LocaleRepository localeRepository) {
    return new SelfProfileMapperUseCaseImpl(localeRepository);
  }
}
