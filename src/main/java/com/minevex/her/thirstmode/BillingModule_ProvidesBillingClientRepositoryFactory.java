/*
 * Supplies a BillingClientRepository by delegating to providesBillingClientRepository on
 * BillingModule. A Context, a coroutine scope and a dispatcher are resolved from providers and
 * passed through. The result passes through Preconditions.checkNotNullFromProvides, so a null from
 * the module fails at once instead of reaching callers.
 */
package com.minevex.her.thirstmode;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class BillingModule_ProvidesBillingClientRepositoryFactory implements Factory<BillingClientRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public BillingModule_ProvidesBillingClientRepositoryFactory(Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BillingClientRepository get() {
    // Resolves context, scope and dispatcher in that order on each call, so each get asks the
    // module again.
    return providesBillingClientRepository(contextProvider.get(), applicationScopeProvider.get(), dispatcherProvider.get());
  }

  public static BillingModule_ProvidesBillingClientRepositoryFactory create(
      Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new BillingModule_ProvidesBillingClientRepositoryFactory(contextProvider, applicationScopeProvider, dispatcherProvider);
  }

  public static BillingClientRepository providesBillingClientRepository(Context context,
      CoroutineScope applicationScope, CoroutineDispatcher dispatcher) {
    // The module is reached through its static INSTANCE, so no module object is passed in.
    // checkNotNullFromProvides returns a non-null result unchanged and throws a
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(BillingModule.INSTANCE.providesBillingClientRepository(context, applicationScope, dispatcher));
  }
}
