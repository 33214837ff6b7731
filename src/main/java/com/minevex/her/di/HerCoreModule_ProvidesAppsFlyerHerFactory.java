/*
 * Supplies the analytics object of this factory's declared type from three dependencies: a
 * Context, a CoroutineScope and the local user repository. get resolves the three providers left
 * to right in that order and passes the values to the module's matching provides method on
 * INSTANCE. No result is cached here, so each get call builds through the module again.
 */
package com.minevex.her.di;

import android.content.Context;

import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.her.models.analytics.AppsFlyerHer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class HerCoreModule_ProvidesAppsFlyerHerFactory implements Factory<AppsFlyerHer> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  public HerCoreModule_ProvidesAppsFlyerHerFactory(Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
  }

  @Override
  public AppsFlyerHer get() {
    return providesAppsFlyerHer(contextProvider.get(), applicationScopeProvider.get(), userLocalRepositoryProvider.get());
  }

  public static HerCoreModule_ProvidesAppsFlyerHerFactory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    return new HerCoreModule_ProvidesAppsFlyerHerFactory(contextProvider, applicationScopeProvider, userLocalRepositoryProvider);
  }

  public static AppsFlyerHer providesAppsFlyerHer(Context context, CoroutineScope applicationScope,
      UserLocalRepository userLocalRepository) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException at
    // this point, so no dependent receives null.
    return Preconditions.checkNotNullFromProvides(HerCoreModule.INSTANCE.providesAppsFlyerHer(context, applicationScope, userLocalRepository));
  }
}
