/*
 * Produces SocialEventsRepositoryImpl objects and is the only factory in this set that also passes
 * an Android Context, alongside a dispatcher, a SocialEventsDataSource and a UserLocalRepository.
 * The constructor stores the four providers and reads none of them until get(), so building the
 * factory does not require any dependency to exist yet. newInstance() takes the resolved values in
 * the order the repository constructor expects.
 */
package com.minevex.coredata.socialevents;

import android.content.Context;

import com.minevex.core_network.datasources.socialevents.SocialEventsDataSource;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SocialEventsRepositoryImpl_Factory implements Factory<SocialEventsRepositoryImpl> {
  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<SocialEventsDataSource> socialEventsDataSourceProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  /**
   * Whether this is an application or an activity Context depends on how the provider was bound,
   * not on this class.
   */
  private final Provider<Context> contextProvider;

  public SocialEventsRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioProvider,
      Provider<SocialEventsDataSource> socialEventsDataSourceProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<Context> contextProvider) {
    this.ioProvider = ioProvider;
    this.socialEventsDataSourceProvider = socialEventsDataSourceProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SocialEventsRepositoryImpl get() {
    // Each call resolves all four providers in argument order and returns a new repository;
    // nothing is cached between calls.
    return newInstance(ioProvider.get(), socialEventsDataSourceProvider.get(), userLocalRepositoryProvider.get(), contextProvider.get());
  }

  public static SocialEventsRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> ioProvider,
      Provider<SocialEventsDataSource> socialEventsDataSourceProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<Context> contextProvider) {
    return new SocialEventsRepositoryImpl_Factory(ioProvider, socialEventsDataSourceProvider, userLocalRepositoryProvider, contextProvider);
  }

  public static SocialEventsRepositoryImpl newInstance(CoroutineDispatcher io,
      SocialEventsDataSource socialEventsDataSource, UserLocalRepository userLocalRepository,
      Context context) {
    return new SocialEventsRepositoryImpl(io, socialEventsDataSource, userLocalRepository, context);
  }
}
