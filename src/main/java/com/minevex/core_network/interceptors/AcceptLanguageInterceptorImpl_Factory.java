/*
 * Builds AcceptLanguageInterceptorImpl objects from a LocaleRepository provider stored at
 * construction. create() is a static shortcut to the constructor.
 */
package com.minevex.core_network.interceptors;

import com.minevex.corecontracts.LocaleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptLanguageInterceptorImpl_Factory implements Factory<AcceptLanguageInterceptorImpl> {
  private final Provider<LocaleRepository> localeRepositoryProvider;

  public AcceptLanguageInterceptorImpl_Factory(
      Provider<LocaleRepository> localeRepositoryProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public AcceptLanguageInterceptorImpl get() {
    // The LocaleRepository is fetched anew on every get() before newInstance calls the
    // constructor. Each new interceptor receives whichever repository the provider returns at that
    // moment.
    return newInstance(localeRepositoryProvider.get());
  }

  public static AcceptLanguageInterceptorImpl_Factory create(
      Provider<LocaleRepository> localeRepositoryProvider) {
    return new AcceptLanguageInterceptorImpl_Factory(localeRepositoryProvider);
  }

  public static AcceptLanguageInterceptorImpl newInstance(LocaleRepository localeRepository) {
    return new AcceptLanguageInterceptorImpl(localeRepository);
  }
}
