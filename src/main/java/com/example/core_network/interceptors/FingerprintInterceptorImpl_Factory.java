/*
 * Builds FingerprintInterceptorImpl instances for Dagger from an Android Context and a DevLogger.
 * The constructor and create() only store the two providers. get() resolves Context, then
 * herDevLoggerProvider, and passes both to newInstance(), which calls the constructor in that
 * order.
 */
package com.example.core_network.interceptors;

import android.content.Context;

import com.minevex.core_network.interceptors.FingerprintInterceptorImpl;
import com.minevex.corecontracts.logger.DevLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintInterceptorImpl_Factory implements Factory<FingerprintInterceptorImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the DevLogger that the interceptor receives as its second constructor argument.
   */
  private final Provider<DevLogger> herDevLoggerProvider;

  public FingerprintInterceptorImpl_Factory(Provider<Context> contextProvider,
      Provider<DevLogger> herDevLoggerProvider) {
    this.contextProvider = contextProvider;
    this.herDevLoggerProvider = herDevLoggerProvider;
  }

  @Override
  public FingerprintInterceptorImpl get() {
    return newInstance(contextProvider.get(), herDevLoggerProvider.get());
  }

  public static FingerprintInterceptorImpl_Factory create(Provider<Context> contextProvider,
      Provider<DevLogger> herDevLoggerProvider) {
    return new FingerprintInterceptorImpl_Factory(contextProvider, herDevLoggerProvider);
  }

  /**
   * Builds the interceptor directly from resolved values; the argument order must match
   * FingerprintInterceptorImpl's constructor.
   */
  public static FingerprintInterceptorImpl newInstance(Context context, DevLogger herDevLogger) {
    return new FingerprintInterceptorImpl(context, herDevLogger);
  }
}
