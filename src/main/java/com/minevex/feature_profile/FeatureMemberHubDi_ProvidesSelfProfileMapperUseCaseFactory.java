/*
 * Supplies a ProfileMapperUseCase to Dagger through providesSelfProfileMapperUseCase on the
 * FeatureMemberHubDi INSTANCE. It has the same result type and LocaleRepository input as the
 * profile mapper factory but calls a separate module method.
 */
package com.minevex.feature_profile;

import com.minevex.corecontracts.LocaleRepository;
import com.minevex.feature_profile.data.usecase.ProfileMapperUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeatureMemberHubDi_ProvidesSelfProfileMapperUseCaseFactory implements Factory<ProfileMapperUseCase> {
  private final Provider<LocaleRepository> localeRepositoryProvider;

  public FeatureMemberHubDi_ProvidesSelfProfileMapperUseCaseFactory(
      Provider<LocaleRepository> localeRepositoryProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public ProfileMapperUseCase get() {
    // Each get call reads the provider and runs the module method again, because nothing is cached
    // here.
    return providesSelfProfileMapperUseCase(localeRepositoryProvider.get());
  }

  public static FeatureMemberHubDi_ProvidesSelfProfileMapperUseCaseFactory create(
      Provider<LocaleRepository> localeRepositoryProvider) {
    return new FeatureMemberHubDi_ProvidesSelfProfileMapperUseCaseFactory(localeRepositoryProvider);
  }

  public static ProfileMapperUseCase providesSelfProfileMapperUseCase(
      LocaleRepository localeRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(FeatureMemberHubDi.INSTANCE.providesSelfProfileMapperUseCase(localeRepository));
  }
}
