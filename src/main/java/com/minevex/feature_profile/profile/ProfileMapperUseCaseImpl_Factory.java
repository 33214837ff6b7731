/*
 * Supplies ProfileMapperUseCaseImpl objects to Dagger: the factory keeps a LocaleRepository
 * provider, and each get() takes a repository from it and hands it to newInstance, which runs the
 * constructor.
 */
package com.minevex.feature_profile.profile;

import com.minevex.corecontracts.LocaleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileMapperUseCaseImpl_Factory implements Factory<ProfileMapperUseCaseImpl> {
  private final Provider<LocaleRepository> localeRepositoryProvider;

  public ProfileMapperUseCaseImpl_Factory(Provider<LocaleRepository> localeRepositoryProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public ProfileMapperUseCaseImpl get() {
    // The provider is asked again on every call, so each result is a new object built with
    // whatever that provider returns.
    return newInstance(localeRepositoryProvider.get());
  }

  public static ProfileMapperUseCaseImpl_Factory create(
      Provider<LocaleRepository> localeRepositoryProvider) {
    return new ProfileMapperUseCaseImpl_Factory(localeRepositoryProvider);
  }

  public static ProfileMapperUseCaseImpl newInstance(LocaleRepository localeRepository) {
    return new ProfileMapperUseCaseImpl(localeRepository);
  }
}
