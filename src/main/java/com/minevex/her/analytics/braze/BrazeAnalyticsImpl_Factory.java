/*
 * Supplies BrazeAnalyticsImpl objects to Dagger by reading the context, coroutine scope and
 * AppConfigRepository providers on every get() and handing the values to the constructor through
 * newInstance. The static create method and the public constructor build the same factory. Because
 * no result is cached, repeated get() calls build separate objects.
 */
package com.minevex.her.analytics.braze;

import android.content.Context;

import com.minevex.corecontracts.appconfig.AppConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrazeAnalyticsImpl_Factory implements Factory<BrazeAnalyticsImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public BrazeAnalyticsImpl_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  @Override
  public BrazeAnalyticsImpl get() {
    return newInstance(contextProvider.get(), scopeProvider.get(), appConfigRepositoryProvider.get());
  }

  public static BrazeAnalyticsImpl_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new BrazeAnalyticsImpl_Factory(contextProvider, scopeProvider, appConfigRepositoryProvider);
  }

  // Parameter order here is context, then scope, then repository; it must match the constructor,
  // and get() supplies the values in that order.
  public static BrazeAnalyticsImpl newInstance(Context context, CoroutineScope scope,
      AppConfigRepository appConfigRepository) {
    return new BrazeAnalyticsImpl(context, scope, appConfigRepository);
  }
}
