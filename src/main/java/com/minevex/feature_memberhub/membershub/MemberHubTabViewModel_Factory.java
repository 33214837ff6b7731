/*
 * Builds MemberHubTabViewModel for Dagger from four repository providers. The constructor and
 * create only store the providers, so no repository is fetched until get runs. get then takes one
 * value from each provider and passes them to newInstance, which calls the view model constructor
 * in the order premium, remote user, local user, feelings. newInstance can also be called directly
 * with ready-made repositories, which skips the providers.
 */
package com.minevex.feature_memberhub.membershub;

import com.minevex.corecontracts.feelings.FeelingsRepository;
import com.minevex.corecontracts.review.PremiumRepository;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.corecontracts.user.UserRemoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MemberHubTabViewModel_Factory implements Factory<MemberHubTabViewModel> {
  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<UserRemoteRepository> userRemoteRepositoryProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<FeelingsRepository> feelingsRepositoryProvider;

  public MemberHubTabViewModel_Factory(Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<UserRemoteRepository> userRemoteRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<FeelingsRepository> feelingsRepositoryProvider) {
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.userRemoteRepositoryProvider = userRemoteRepositoryProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.feelingsRepositoryProvider = feelingsRepositoryProvider;
  }

  @Override
  public MemberHubTabViewModel get() {
    // Each call builds a new view model and queries all four providers again, so repeated calls
    // never return the same instance.
    return newInstance(premiumRepositoryProvider.get(), userRemoteRepositoryProvider.get(), userLocalRepositoryProvider.get(), feelingsRepositoryProvider.get());
  }

  public static MemberHubTabViewModel_Factory create(
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<UserRemoteRepository> userRemoteRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<FeelingsRepository> feelingsRepositoryProvider) {
    return new MemberHubTabViewModel_Factory(premiumRepositoryProvider, userRemoteRepositoryProvider, userLocalRepositoryProvider, feelingsRepositoryProvider);
  }

  public static MemberHubTabViewModel newInstance(PremiumRepository premiumRepository,
      UserRemoteRepository userRemoteRepository, UserLocalRepository userLocalRepository,
      FeelingsRepository feelingsRepository) {
    // The argument order must match the view model constructor. The four parameter types all
    // differ, so a swapped argument fails to compile instead of passing the wrong repository.
    return new MemberHubTabViewModel(premiumRepository, userRemoteRepository, userLocalRepository, feelingsRepository);
  }
}
