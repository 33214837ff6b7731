/*
 * Supplies ProfileFragmentViewModel objects to Dagger. The factory keeps five providers: the
 * profile mapper use case, locale repository, app config repository, analytics tracker and local
 * user repository. get() reads each one once, then calls newInstance, which passes the values to
 * the view-model constructor in the same order. create() builds a factory from providers without
 * reading any of them, so dependencies are resolved only when get() runs.
 */
package com.minevex.feature_profile.profile.fragment;

import com.minevex.corecontracts.LocaleRepository;
import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.appconfig.AppConfigRepository;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.feature_profile.data.usecase.ProfileMapperUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFragmentViewModel_Factory implements Factory<ProfileFragmentViewModel> {
  private final Provider<ProfileMapperUseCase> profileMapperUseCaseProvider;

  private final Provider<LocaleRepository> localeRepositoryProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  /**
   * Only stores the providers; no dependency is created until get() is called.
   */
  public ProfileFragmentViewModel_Factory(
      Provider<ProfileMapperUseCase> profileMapperUseCaseProvider,
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    this.profileMapperUseCaseProvider = profileMapperUseCaseProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
  }

  @Override
  public ProfileFragmentViewModel get() {
    // Providers are read left to right in constructor order, and each call builds a new view
    // model, since this factory keeps no result.
    return newInstance(profileMapperUseCaseProvider.get(), localeRepositoryProvider.get(), appConfigRepositoryProvider.get(), analyticsTrackerProvider.get(), userLocalRepositoryProvider.get());
  }

  public static ProfileFragmentViewModel_Factory create(
      Provider<ProfileMapperUseCase> profileMapperUseCaseProvider,
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    return new ProfileFragmentViewModel_Factory(profileMapperUseCaseProvider, localeRepositoryProvider, appConfigRepositoryProvider, analyticsTrackerProvider, userLocalRepositoryProvider);
  }

  /**
   * Builds the view model straight from given values; keep the parameter order in step with the
   * ProfileFragmentViewModel constructor, because the values are passed by position.
   */
  public static ProfileFragmentViewModel newInstance(ProfileMapperUseCase profileMapperUseCase,
      LocaleRepository localeRepository, AppConfigRepository appConfigRepository,
      AnalyticsTracker analyticsTracker, UserLocalRepository userLocalRepository) {
    return new ProfileFragmentViewModel(profileMapperUseCase, localeRepository, appConfigRepository, analyticsTracker, userLocalRepository);
  }
}
