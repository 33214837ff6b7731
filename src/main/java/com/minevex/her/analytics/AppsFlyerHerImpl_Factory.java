/*
 * Supplies AppsFlyerHerImpl objects to Dagger. The three providers are stored at construction and
 * each is queried once per get() call, in the order context, user repository, application scope.
 * The results go straight to newInstance, which passes them to the constructor in the same order.
 * No instance is cached here, so each get() returns a fresh object, and any sharing of the inputs
 * depends on the providers themselves.
 */
package com.minevex.her.analytics;

import android.content.Context;

import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppsFlyerHerImpl_Factory implements Factory<AppsFlyerHerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public AppsFlyerHerImpl_Factory(Provider<Context> contextProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.contextProvider = contextProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public AppsFlyerHerImpl get() {
    // Argument order must match newInstance's parameters, and a provider that throws ends the call
    // before any object is built.
    return newInstance(contextProvider.get(), userLocalRepositoryProvider.get(), applicationScopeProvider.get());
  }

  public static AppsFlyerHerImpl_Factory create(Provider<Context> contextProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new AppsFlyerHerImpl_Factory(contextProvider, userLocalRepositoryProvider, applicationScopeProvider);
  }

  public static AppsFlyerHerImpl newInstance(Context context,
      UserLocalRepository userLocalRepository, CoroutineScope applicationScope) {
    return new AppsFlyerHerImpl(context, userLocalRepository, applicationScope);
  }
}
