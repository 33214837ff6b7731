/*
 * Supplies SelfProfileMapperUseCase through Dagger by delegating to FeatureMemberHubDi.INSTANCE.
 * Two providers are held. Each get call asks both for their current values and hands them, user
 * repository first, to the static providesSelfProfileMapperUseCase, which calls the module method
 * and rejects a null result.
 */
package com.minevex.feature_memberhub;

import com.minevex.corecontracts.LocaleRepository;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileMapperUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureMemberHubDi_ProvidesSelfProfileMapperUseCaseFactory implements Factory<SelfProfileMapperUseCase> {
  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<LocaleRepository> localeRepositoryProvider;

  public FeatureMemberHubDi_ProvidesSelfProfileMapperUseCaseFactory(
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<LocaleRepository> localeRepositoryProvider) {
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public SelfProfileMapperUseCase get() {
    // Both providers are queried on every call, so their bindings decide whether the same
    // repository instances are reused.
    return providesSelfProfileMapperUseCase(userLocalRepositoryProvider.get(), localeRepositoryProvider.get());
  }

  public static FeatureMemberHubDi_ProvidesSelfProfileMapperUseCaseFactory create(
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<LocaleRepository> localeRepositoryProvider) {
    return new FeatureMemberHubDi_ProvidesSelfProfileMapperUseCaseFactory(userLocalRepositoryProvider, localeRepositoryProvider);
  }

  public static SelfProfileMapperUseCase providesSelfProfileMapperUseCase(
      UserLocalRepository userLocalRepository, LocaleRepository localeRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(FeatureMemberHubDi.INSTANCE.providesSelfProfileMapperUseCase(userLocalRepository, localeRepository));
  }
}
