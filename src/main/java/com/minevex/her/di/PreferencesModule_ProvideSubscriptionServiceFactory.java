/*
 * Supplies the SubscriptionService from the PreferencesModule object with no inputs. create()
 * hands out one shared factory held in a lazy holder class, and each get() calls the module again
 * and rejects null.
 */
package com.minevex.her.di;

import com.minevex.coreui.service.SubscriptionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesModule_ProvideSubscriptionServiceFactory implements Factory<SubscriptionService> {
  @Override
  public SubscriptionService get() {
    // Nothing is stored, so repeated calls share one service only if the module method or the
    // binding's scope makes them.
    return provideSubscriptionService();
  }

  public static PreferencesModule_ProvideSubscriptionServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionService provideSubscriptionService() {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideSubscriptionService());
  }

  /**
   * The holder class is loaded on the first create() call, so INSTANCE is built once and only when
   * needed.
   */
  private static final class InstanceHolder {
    private static final PreferencesModule_ProvideSubscriptionServiceFactory INSTANCE = new PreferencesModule_ProvideSubscriptionServiceFactory();
  }
}
