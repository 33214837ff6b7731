package com.minevex.her.thirstmode;

import com.minevex.corecontracts.billing.PostPurchaseNotifier;
import com.minevex.corecontracts.logger.DevLogger;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.coredata.consumable.ConsumablesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Creates ThirstModePurchaseViewModel from six dependencies: a dispatcher, the billing client
 * repository, consumables and local user repositories, a post-purchase notifier and a developer
 * logger. The constructor and create only store providers. get resolves each provider in parameter
 * order and hands the values to newInstance, which calls the view model constructor. The order in
 * get and newInstance must match that constructor.
 */
public final class ThirstModePurchaseViewModel_Factory implements Factory<ThirstModePurchaseViewModel> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Typed to the BillingClientRepository interface, so the instance comes from the
   * BillingModule-based factory path, not from BillingClientRepositoryImpl directly.
   */
  private final Provider<BillingClientRepository> billingClientRepositoryProvider;

  private final Provider<ConsumablesRepository> consumablesRepositoryProvider;

  private final Provider<UserLocalRepository> localUserLocalRepositoryProvider;

  private final Provider<PostPurchaseNotifier> postPurchaseNotifierProvider;

  private final Provider<DevLogger> devLoggerProvider;

  public ThirstModePurchaseViewModel_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<BillingClientRepository> billingClientRepositoryProvider,
      Provider<ConsumablesRepository> consumablesRepositoryProvider,
      Provider<UserLocalRepository> localUserLocalRepositoryProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<DevLogger> devLoggerProvider) {
    // Only references are stored here, and no dependency is resolved until get is called.
    this.dispatcherProvider = dispatcherProvider;
    this.billingClientRepositoryProvider = billingClientRepositoryProvider;
    this.consumablesRepositoryProvider = consumablesRepositoryProvider;
    this.localUserLocalRepositoryProvider = localUserLocalRepositoryProvider;
    this.postPurchaseNotifierProvider = postPurchaseNotifierProvider;
    this.devLoggerProvider = devLoggerProvider;
  }

  @Override
  public ThirstModePurchaseViewModel get() {
    // Each call resolves all six providers left to right and builds a new view model. A failing
    // provider stops creation before the constructor runs.
    return newInstance(dispatcherProvider.get(), billingClientRepositoryProvider.get(), consumablesRepositoryProvider.get(), localUserLocalRepositoryProvider.get(), postPurchaseNotifierProvider.get(), devLoggerProvider.get());
  }

  public static ThirstModePurchaseViewModel_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<BillingClientRepository> billingClientRepositoryProvider,
      Provider<ConsumablesRepository> consumablesRepositoryProvider,
      Provider<UserLocalRepository> localUserLocalRepositoryProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<DevLogger> devLoggerProvider) {
    // Static equivalent of the constructor, with no caching between calls.
    return new ThirstModePurchaseViewModel_Factory(dispatcherProvider, billingClientRepositoryProvider, consumablesRepositoryProvider, localUserLocalRepositoryProvider, postPurchaseNotifierProvider, devLoggerProvider);
  }

  public static ThirstModePurchaseViewModel newInstance(CoroutineDispatcher dispatcher,
      BillingClientRepository billingClientRepository,
      ConsumablesRepository consumablesRepository, UserLocalRepository localUserLocalRepository,
      PostPurchaseNotifier postPurchaseNotifier, DevLogger devLogger) {
    // Plain constructor call with no null checks on the supplied values.
    return new ThirstModePurchaseViewModel(dispatcher, billingClientRepository, consumablesRepository, localUserLocalRepository, postPurchaseNotifier, devLogger);
  }
}
