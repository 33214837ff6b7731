/*
 * Creates BillingClientRepositoryImpl from an Android Context, a coroutine scope and a dispatcher.
 * get resolves the three providers in that order and forwards them to newInstance, which is a
 * plain constructor call. create is a static alternative to the constructor that keeps the same
 * providers.
 */
package com.minevex.her.thirstmode;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class BillingClientRepositoryImpl_Factory implements Factory<BillingClientRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public BillingClientRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BillingClientRepositoryImpl get() {
    // Every call constructs a new BillingClientRepositoryImpl, and this factory keeps no instance
    // between calls. An exception from any provider stops creation before the constructor runs.
    return newInstance(contextProvider.get(), applicationScopeProvider.get(), dispatcherProvider.get());
  }

  public static BillingClientRepositoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new BillingClientRepositoryImpl_Factory(contextProvider, applicationScopeProvider, dispatcherProvider);
  }

  public static BillingClientRepositoryImpl newInstance(Context context,
      CoroutineScope applicationScope, CoroutineDispatcher dispatcher) {
    // No null checks happen here, unlike the module-based factory in this package.
    return new BillingClientRepositoryImpl(context, applicationScope, dispatcher);
  }
}
