/*
 * Supplies a ProfileMapperUseCase to Dagger. It takes a LocaleRepository from its provider and
 * passes it to providesProfileMapperUseCase on the FeatureMemberHubDi INSTANCE.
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
public final class FeatureMemberHubDi_ProvidesProfileMapperUseCaseFactory implements Factory<ProfileMapperUseCase> {
  private final Provider<LocaleRepository> localeRepositoryProvider;

  public FeatureMemberHubDi_ProvidesProfileMapperUseCaseFactory(
      Provider<LocaleRepository> localeRepositoryProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public ProfileMapperUseCase get() {
    // The provider is read on every get call and nothing is cached here, so each call runs the
    // module method again.
    return providesProfileMapperUseCase(localeRepositoryProvider.get());
  }

  public static FeatureMemberHubDi_ProvidesProfileMapperUseCaseFactory create(
      Provider<LocaleRepository> localeRepositoryProvider) {
    return new FeatureMemberHubDi_ProvidesProfileMapperUseCaseFactory(localeRepositoryProvider);
  }

  public static ProfileMapperUseCase providesProfileMapperUseCase(
      LocaleRepository localeRepository) {
    // checkNotNullFromProvides turns a null result from the module method into a
    // NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(FeatureMemberHubDi.INSTANCE.providesProfileMapperUseCase(localeRepository));
  }
}
