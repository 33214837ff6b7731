/*
 * Connects AnalyticsModule.providesBraze to Dagger. Each get() resolves a context, a coroutine
 * scope and an AppConfigRepository from its providers and passes them to the module. The module's
 * BrazeAnalytics result then goes through a null check. The factory holds only the three provider
 * references, so each get() asks the module again and nothing is cached here.
 */
package com.minevex.her.analytics.di;

import android.content.Context;

import com.minevex.corecontracts.appconfig.AppConfigRepository;
import com.minevex.corecontracts.braze.BrazeAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_ProvidesBrazeFactory implements Factory<BrazeAnalytics> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public AnalyticsModule_ProvidesBrazeFactory(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  @Override
  public BrazeAnalytics get() {
    return providesBraze(contextProvider.get(), scopeProvider.get(), appConfigRepositoryProvider.get());
  }

  public static AnalyticsModule_ProvidesBrazeFactory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new AnalyticsModule_ProvidesBrazeFactory(contextProvider, scopeProvider, appConfigRepositoryProvider);
  }

  public static BrazeAnalytics providesBraze(Context context, CoroutineScope scope,
      AppConfigRepository appConfigRepository) {
    // checkNotNullFromProvides throws if the module returns null, so callers of get() or of this
    // static method never receive null.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.providesBraze(context, scope, appConfigRepository));
  }
}
