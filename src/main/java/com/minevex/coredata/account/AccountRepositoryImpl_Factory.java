/*
 * Supplies AccountRepositoryImpl to Dagger, drawing a coroutine dispatcher, a UserLocalRepository
 * and an AccountDataSource from their providers. The providers are kept as fields and read on each
 * get(), so each call builds a new repository from whatever the providers return then. newInstance
 * wires the same three objects for callers that already hold them.
 */
package com.minevex.coredata.account;

import com.minevex.core_network.datasources.account.AccountDataSource;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AccountRepositoryImpl_Factory implements Factory<AccountRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<AccountDataSource> accountDataSourceProvider;

  public AccountRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<AccountDataSource> accountDataSourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.accountDataSourceProvider = accountDataSourceProvider;
  }

  @Override
  public AccountRepositoryImpl get() {
    // The arguments go to newInstance in the same order the constructor declares them: dispatcher,
    // local user repository, account data source. A change to that constructor must be matched
    // here and in newInstance.
    return newInstance(dispatcherProvider.get(), userLocalRepositoryProvider.get(), accountDataSourceProvider.get());
  }

  public static AccountRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<AccountDataSource> accountDataSourceProvider) {
    // Nothing is resolved yet; the providers are only held until get() is invoked.
    return new AccountRepositoryImpl_Factory(dispatcherProvider, userLocalRepositoryProvider, accountDataSourceProvider);
  }

  public static AccountRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      UserLocalRepository userLocalRepository, AccountDataSource accountDataSource) {
    return new AccountRepositoryImpl(dispatcher, userLocalRepository, accountDataSource);
  }
}
