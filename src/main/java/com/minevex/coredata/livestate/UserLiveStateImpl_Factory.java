/*
 * Builds UserLiveStateImpl instances for Dagger: the factory keeps a provider of
 * UserLocalRepository and, on each get(), pulls a repository from it and hands it to the
 * constructor through newInstance.
 */
package com.minevex.coredata.livestate;

import com.minevex.coredata.user.UserLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLiveStateImpl_Factory implements Factory<UserLiveStateImpl> {
  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  public UserLiveStateImpl_Factory(Provider<UserLocalRepository> userLocalRepositoryProvider) {
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
  }

  @Override
  public UserLiveStateImpl get() {
    // Each call asks the provider again, so whether several instances share one repository depends
    // on how that provider is scoped.
    return newInstance(userLocalRepositoryProvider.get());
  }

  public static UserLiveStateImpl_Factory create(
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    return new UserLiveStateImpl_Factory(userLocalRepositoryProvider);
  }

  public static UserLiveStateImpl newInstance(UserLocalRepository userLocalRepository) {
    return new UserLiveStateImpl(userLocalRepository);
  }
}
