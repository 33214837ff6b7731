/*
 * Builds FetchDiscoverProfiles for Dagger by resolving a DiscoverRepository provider and passing
 * the result to the constructor.
 */
package com.minevex.discoverprofiles.domain;

import com.minevex.corecontracts.discover.DiscoverRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchDiscoverProfiles_Factory implements Factory<FetchDiscoverProfiles> {
  private final Provider<DiscoverRepository> discoverRepositoryProvider;

  public FetchDiscoverProfiles_Factory(Provider<DiscoverRepository> discoverRepositoryProvider) {
    this.discoverRepositoryProvider = discoverRepositoryProvider;
  }

  @Override
  public FetchDiscoverProfiles get() {
    // Resolving the repository here, and not in the constructor, means each FetchDiscoverProfiles
    // receives whatever instance the provider yields at that moment.
    return newInstance(discoverRepositoryProvider.get());
  }

  public static FetchDiscoverProfiles_Factory create(
      Provider<DiscoverRepository> discoverRepositoryProvider) {
    return new FetchDiscoverProfiles_Factory(discoverRepositoryProvider);
  }

  public static FetchDiscoverProfiles newInstance(DiscoverRepository discoverRepository) {
    return new FetchDiscoverProfiles(discoverRepository);
  }
}
