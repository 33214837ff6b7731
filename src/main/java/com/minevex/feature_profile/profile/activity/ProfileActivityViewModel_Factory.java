/*
 * Supplies ProfileActivityViewModel objects to Dagger. The factory holds providers for the profile
 * repository, report use case and likes repository. get() takes one value from each and passes
 * them to newInstance, which calls the view-model constructor. create() wraps the given providers
 * in a new factory without reading them.
 */
package com.minevex.feature_profile.profile.activity;

import com.minevex.corecontracts.likes.LikesRepository;
import com.minevex.corecontracts.profile.ProfileRepository;
import com.minevex.corecontracts.report.ReportUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileActivityViewModel_Factory implements Factory<ProfileActivityViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ReportUseCase> reportUseCaseProvider;

  private final Provider<LikesRepository> likesRepositoryProvider;

  public ProfileActivityViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<LikesRepository> likesRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.reportUseCaseProvider = reportUseCaseProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
  }

  @Override
  public ProfileActivityViewModel get() {
    // The three providers are read in constructor parameter order, and a new view model is made on
    // every call; this factory caches nothing.
    return newInstance(profileRepositoryProvider.get(), reportUseCaseProvider.get(), likesRepositoryProvider.get());
  }

  public static ProfileActivityViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<LikesRepository> likesRepositoryProvider) {
    return new ProfileActivityViewModel_Factory(profileRepositoryProvider, reportUseCaseProvider, likesRepositoryProvider);
  }

  /**
   * Builds the view model from ready values, with no providers involved; the argument order must
   * match the constructor, since values are passed by position.
   */
  public static ProfileActivityViewModel newInstance(ProfileRepository profileRepository,
      ReportUseCase reportUseCase, LikesRepository likesRepository) {
    return new ProfileActivityViewModel(profileRepository, reportUseCase, likesRepository);
  }
}
