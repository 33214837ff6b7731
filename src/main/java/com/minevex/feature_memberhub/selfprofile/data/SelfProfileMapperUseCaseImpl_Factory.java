/*
 * Builds SelfProfileMapperUseCaseImpl objects for Dagger. The factory keeps providers for the user
 * local repository and the locale repository. Each get call takes one value from each provider and
 * passes them to the constructor through newInstance.
 */
package com.minevex.feature_memberhub.selfprofile.data;

import com.minevex.corecontracts.LocaleRepository;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfProfileMapperUseCaseImpl_Factory implements Factory<SelfProfileMapperUseCaseImpl> {
  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<LocaleRepository> localeRepositoryProvider;

  public SelfProfileMapperUseCaseImpl_Factory(
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<LocaleRepository> localeRepositoryProvider) {
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public SelfProfileMapperUseCaseImpl get() {
    // Queries the user repository provider first, then the locale one; since newInstance always
    // calls new, each get yields a distinct mapper.
    return newInstance(userLocalRepositoryProvider.get(), localeRepositoryProvider.get());
  }

  public static SelfProfileMapperUseCaseImpl_Factory create(
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<LocaleRepository> localeRepositoryProvider) {
    return new SelfProfileMapperUseCaseImpl_Factory(userLocalRepositoryProvider, localeRepositoryProvider);
  }

  /**
   * Builds a mapper from repositories already in hand, bypassing the providers; argument order
   * matches the constructor.
   */
  public static SelfProfileMapperUseCaseImpl newInstance(
      UserLocalRepository userLocalRepository, LocaleRepository localeRepository) {
    return new SelfProfileMapperUseCaseImpl(userLocalRepository, localeRepository);
  }
}
