/*
 * Builds FingerprintInterceptorImpl objects from a Context provider and a DevLogger provider held
 * in herDevLoggerProvider. get() reads both and hands them to newInstance.
 */
package com.minevex.core_network.interceptors;

import android.content.Context;

import com.minevex.corecontracts.logger.DevLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintInterceptorImpl_Factory implements Factory<FingerprintInterceptorImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Provider of the DevLogger passed as the second constructor argument. It is read only inside
   * get(), never when the factory is constructed.
   */
  private final Provider<DevLogger> herDevLoggerProvider;

  public FingerprintInterceptorImpl_Factory(Provider<Context> contextProvider,
      Provider<DevLogger> herDevLoggerProvider) {
    this.contextProvider = contextProvider;
    this.herDevLoggerProvider = herDevLoggerProvider;
  }

  @Override
  public FingerprintInterceptorImpl get() {
    // Each call builds a separate FingerprintInterceptorImpl, and the factory keeps no reference
    // to earlier results.
    return newInstance(contextProvider.get(), herDevLoggerProvider.get());
  }

  public static FingerprintInterceptorImpl_Factory create(Provider<Context> contextProvider,
      Provider<DevLogger> herDevLoggerProvider) {
    return new FingerprintInterceptorImpl_Factory(contextProvider, herDevLoggerProvider);
  }

  public static FingerprintInterceptorImpl newInstance(Context context, DevLogger herDevLogger) {
    return new FingerprintInterceptorImpl(context, herDevLogger);
  }
}
