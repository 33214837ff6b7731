/*
 * Assembles an OkHttpClientProvider for Dagger from seven interceptors and one authenticator, each
 * held as a Provider. create() stores the eight providers in a new factory, and get() resolves
 * them and hands the values to newInstance(), which passes them straight to the
 * OkHttpClientProvider constructor. The argument order is the same in the constructor, create(),
 * get() and newInstance(), and all four must change together if a dependency is added or removed.
 * Nothing is resolved until get() runs, so building the factory builds no interceptor.
 */
package com.example.core_network.core;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.example.core_network.authenticator.LogOutOnAccessDeniedAuthenticator;
import com.minevex.core_network.interceptors.AaidInterceptorImpl;
import com.minevex.core_network.interceptors.AcceptLanguageInterceptorImpl;
import com.minevex.core_network.interceptors.FingerprintInterceptorImpl;
import com.minevex.core_network.interceptors.LocationInterceptorImpl;
import com.example.core_network.interceptors.LoginInterceptorImpl;
import com.example.core_network.interceptors.UserAgentInterceptorImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OkHttpClientProvider_Factory implements Factory<OkHttpClientProvider> {
  /**
   * There is one provider for each constructor argument of OkHttpClientProvider, and none is read
   * until get() is called.
   */
  private final Provider<AaidInterceptorImpl> aaIdInterceptorProvider;

  private final Provider<FingerprintInterceptorImpl> fingerprintInterceptorProvider;

  private final Provider<AcceptLanguageInterceptorImpl> acceptLanguageInterceptorProvider;

  private final Provider<LocationInterceptorImpl> locationInterceptorProvider;

  private final Provider<LoginInterceptorImpl> loginInterceptorProvider;

  private final Provider<UserAgentInterceptorImpl> userAgentInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  /**
   * The authenticator is resolved along with the interceptors and passed last, matching the final
   * parameter of newInstance().
   */
  private final Provider<LogOutOnAccessDeniedAuthenticator> logOutOnAccessDeniedAuthenticatorProvider;

  /**
   * Only stores the providers and checks none of them, so a null provider shows up as a
   * NullPointerException on the first get().
   */
  public OkHttpClientProvider_Factory(Provider<AaidInterceptorImpl> aaIdInterceptorProvider,
      Provider<FingerprintInterceptorImpl> fingerprintInterceptorProvider,
      Provider<AcceptLanguageInterceptorImpl> acceptLanguageInterceptorProvider,
      Provider<LocationInterceptorImpl> locationInterceptorProvider,
      Provider<LoginInterceptorImpl> loginInterceptorProvider,
      Provider<UserAgentInterceptorImpl> userAgentInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<LogOutOnAccessDeniedAuthenticator> logOutOnAccessDeniedAuthenticatorProvider) {
    this.aaIdInterceptorProvider = aaIdInterceptorProvider;
    this.fingerprintInterceptorProvider = fingerprintInterceptorProvider;
    this.acceptLanguageInterceptorProvider = acceptLanguageInterceptorProvider;
    this.locationInterceptorProvider = locationInterceptorProvider;
    this.loginInterceptorProvider = loginInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.logOutOnAccessDeniedAuthenticatorProvider = logOutOnAccessDeniedAuthenticatorProvider;
  }

  @Override
  public OkHttpClientProvider get() {
    // Providers are read left to right in constructor order, so if one provider throws, the ones
    // after it are never asked.
    return newInstance(aaIdInterceptorProvider.get(), fingerprintInterceptorProvider.get(), acceptLanguageInterceptorProvider.get(), locationInterceptorProvider.get(), loginInterceptorProvider.get(), userAgentInterceptorProvider.get(), chuckerInterceptorProvider.get(), logOutOnAccessDeniedAuthenticatorProvider.get());
  }

  /**
   * Static counterpart of the constructor that forwards the eight providers unchanged.
   */
  public static OkHttpClientProvider_Factory create(
      Provider<AaidInterceptorImpl> aaIdInterceptorProvider,
      Provider<FingerprintInterceptorImpl> fingerprintInterceptorProvider,
      Provider<AcceptLanguageInterceptorImpl> acceptLanguageInterceptorProvider,
      Provider<LocationInterceptorImpl> locationInterceptorProvider,
      Provider<LoginInterceptorImpl> loginInterceptorProvider,
      Provider<UserAgentInterceptorImpl> userAgentInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<LogOutOnAccessDeniedAuthenticator> logOutOnAccessDeniedAuthenticatorProvider) {
    return new OkHttpClientProvider_Factory(aaIdInterceptorProvider, fingerprintInterceptorProvider, acceptLanguageInterceptorProvider, locationInterceptorProvider, loginInterceptorProvider, userAgentInterceptorProvider, chuckerInterceptorProvider, logOutOnAccessDeniedAuthenticatorProvider);
  }

  /**
   * Builds an OkHttpClientProvider from values that are already resolved, without Provider
   * objects; the parameter order must match the OkHttpClientProvider constructor's.
   */
  public static OkHttpClientProvider newInstance(AaidInterceptorImpl aaidInterceptor,
      FingerprintInterceptorImpl fingerprintInterceptor,
      AcceptLanguageInterceptorImpl acceptLanguageInterceptor,
      LocationInterceptorImpl locationInterceptor, LoginInterceptorImpl loginInterceptor,
      UserAgentInterceptorImpl userAgentInterceptor, ChuckerInterceptor chuckerInterceptor,
      LogOutOnAccessDeniedAuthenticator authenticator) {
    return new OkHttpClientProvider(aaidInterceptor, fingerprintInterceptor, acceptLanguageInterceptor, locationInterceptor, loginInterceptor, userAgentInterceptor, chuckerInterceptor, authenticator);
  }
}
