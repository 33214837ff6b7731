/*
 * Builds SelfProfileViewModel instances from four providers: the user local repository, the
 * profile mapper use case, the locale repository and the account repository. The constructor or
 * create keeps the providers. get pulls a value from each provider, in that order, and passes them
 * to newInstance, which only calls the view model's constructor. newInstance can also be used
 * directly when the four dependencies are already at hand, skipping the providers.
 */
package com.minevex.feature_memberhub.selfprofile.fragment;

import com.minevex.corecontracts.LocaleRepository;
import com.minevex.corecontracts.account.AccountRepository;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileMapperUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfProfileViewModel_Factory implements Factory<SelfProfileViewModel> {
  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<SelfProfileMapperUseCase> selfProfileMapperUseCaseProvider;

  private final Provider<LocaleRepository> localeRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public SelfProfileViewModel_Factory(
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<SelfProfileMapperUseCase> selfProfileMapperUseCaseProvider,
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.selfProfileMapperUseCaseProvider = selfProfileMapperUseCaseProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public SelfProfileViewModel get() {
    // Every call builds a new view model; whether its four dependencies are new or shared is up to
    // the providers.
    return newInstance(userLocalRepositoryProvider.get(), selfProfileMapperUseCaseProvider.get(), localeRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static SelfProfileViewModel_Factory create(
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<SelfProfileMapperUseCase> selfProfileMapperUseCaseProvider,
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new SelfProfileViewModel_Factory(userLocalRepositoryProvider, selfProfileMapperUseCaseProvider, localeRepositoryProvider, accountRepositoryProvider);
  }

  /**
   * The parameter order must match SelfProfileViewModel's constructor, which takes the same four
   * types in the same order.
   */
  public static SelfProfileViewModel newInstance(UserLocalRepository userLocalRepository,
      SelfProfileMapperUseCase selfProfileMapperUseCase, LocaleRepository localeRepository,
      AccountRepository accountRepository) {
    return new SelfProfileViewModel(userLocalRepository, selfProfileMapperUseCase, localeRepository, accountRepository);
  }
}
