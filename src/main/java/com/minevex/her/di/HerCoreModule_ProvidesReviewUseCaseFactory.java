/*
 * Supplies ReviewUseCase objects to the Dagger graph. It takes a coroutine dispatcher, the local
 * user store, the app config store and the preferences from four providers and passes them to
 * HerCoreModule.INSTANCE.providesReviewUseCase. The graph either calls create() once and then
 * get() on each request, or calls the static providesReviewUseCase with values it has already
 * resolved. Both paths end in the same null check.
 */
package com.minevex.her.di;

import com.minevex.corecontracts.appconfig.AppConfigRepository;
import com.minevex.corecontracts.preferences.Preferences;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.her.ReviewUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HerCoreModule_ProvidesReviewUseCaseFactory implements Factory<ReviewUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public HerCoreModule_ProvidesReviewUseCaseFactory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ReviewUseCase get() {
    // Each call asks all four providers again, in argument order. Whether the same ReviewUseCase
    // comes back on a later call depends on how the providers and this binding are scoped, not on
    // this class.
    return providesReviewUseCase(dispatcherProvider.get(), userLocalRepositoryProvider.get(), appConfigRepositoryProvider.get(), preferencesProvider.get());
  }

  public static HerCoreModule_ProvidesReviewUseCaseFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new HerCoreModule_ProvidesReviewUseCaseFactory(dispatcherProvider, userLocalRepositoryProvider, appConfigRepositoryProvider, preferencesProvider);
  }

  public static ReviewUseCase providesReviewUseCase(CoroutineDispatcher dispatcher,
      UserLocalRepository userLocalRepository, AppConfigRepository appConfigRepository,
      Preferences preferences) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null use case from here.
    return Preconditions.checkNotNullFromProvides(HerCoreModule.INSTANCE.providesReviewUseCase(dispatcher, userLocalRepository, appConfigRepository, preferences));
  }
}
