/*
 * Supplies RetrofitApiServiceFactory objects for Dagger: create always returns one shared factory,
 * while get and newInstance construct a new service factory on each call.
 */
package com.minevex.her.api;

import dagger.internal.Factory;

public final class RetrofitApiServiceFactory_Factory implements Factory<RetrofitApiServiceFactory> {
  @Override
  public RetrofitApiServiceFactory get() {
    return newInstance();
  }

  public static RetrofitApiServiceFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RetrofitApiServiceFactory newInstance() {
    return new RetrofitApiServiceFactory();
  }

  /**
   * The holder class is initialized once, on first access, so INSTANCE is created lazily.
   */
  private static final class InstanceHolder {
    private static final RetrofitApiServiceFactory_Factory INSTANCE = new RetrofitApiServiceFactory_Factory();
  }
}
