/*
 * Supplies AcceptLanguageInterceptorImpl instances for Dagger from a LocaleRepository provider;
 * get() resolves the repository and passes it to newInstance(), which runs the constructor.
 */
package com.example.core_network.interceptors;

import com.minevex.core_network.interceptors.AcceptLanguageInterceptorImpl;
import com.minevex.corecontracts.LocaleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptLanguageInterceptorImpl_Factory implements Factory<AcceptLanguageInterceptorImpl> {
  /**
   * It is kept as a Provider, so no LocaleRepository is requested until get() is called.
   */
  private final Provider<LocaleRepository> localeRepositoryProvider;

  public AcceptLanguageInterceptorImpl_Factory(
      Provider<LocaleRepository> localeRepositoryProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public AcceptLanguageInterceptorImpl get() {
    return newInstance(localeRepositoryProvider.get());
  }

  public static AcceptLanguageInterceptorImpl_Factory create(
      Provider<LocaleRepository> localeRepositoryProvider) {
    return new AcceptLanguageInterceptorImpl_Factory(localeRepositoryProvider);
  }

  /**
   * Builds the interceptor from a LocaleRepository that is already resolved, without a Provider.
   */
  public static AcceptLanguageInterceptorImpl newInstance(LocaleRepository localeRepository) {
    return new AcceptLanguageInterceptorImpl(localeRepository);
  }
}
