/*
 * Creates MembersHubViewModel for Dagger from a UserRemoteRepository provider that is passed in at
 * construction. get resolves the provider and passes the repository to newInstance, which calls
 * the view model constructor. Callers can also use newInstance directly when they already hold a
 * repository.
 */
package com.minevex.her.profile.membershub;

import com.minevex.coredata.user.UserRemoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembersHubViewModel_Factory implements Factory<MembersHubViewModel> {
  private final Provider<UserRemoteRepository> userRemoteRepositoryProvider;

  public MembersHubViewModel_Factory(Provider<UserRemoteRepository> userRemoteRepositoryProvider) {
    this.userRemoteRepositoryProvider = userRemoteRepositoryProvider;
  }

  @Override
  public MembersHubViewModel get() {
    // The provider is queried on each get, so each view model receives whatever the provider
    // yields at that moment.
    return newInstance(userRemoteRepositoryProvider.get());
  }

  public static MembersHubViewModel_Factory create(
      Provider<UserRemoteRepository> userRemoteRepositoryProvider) {
    return new MembersHubViewModel_Factory(userRemoteRepositoryProvider);
  }

  public static MembersHubViewModel newInstance(UserRemoteRepository userRemoteRepository) {
    return new MembersHubViewModel(userRemoteRepository);
  }
}
