/*
 * Dagger factory that assembles an OkHttpClientProvider from eight providers: seven interceptor
 * providers and one for LogOutOnAccessDeniedAuthenticator. The constructor and create only store
 * the providers. Each get() resolves all eight in a fixed order and passes the results
 * positionally to newInstance, which forwards them to the OkHttpClientProvider constructor in that
 * same order.
 */
package com.minevex.core_network.core;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.minevex.core_network.authenticator.LogOutOnAccessDeniedAuthenticator;
import com.minevex.core_network.interceptors.AaidInterceptorImpl;
import com.minevex.core_network.interceptors.AcceptLanguageInterceptorImpl;
import com.minevex.core_network.interceptors.FingerprintInterceptorImpl;
import com.minevex.core_network.interceptors.LocationInterceptorImpl;
import com.minevex.core_network.interceptors.LoginInterceptorImpl;
import com.minevex.core_network.interceptors.UserAgentInterceptorImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OkHttpClientProvider_Factory implements Factory<OkHttpClientProvider> {
  private final Provider<AaidInterceptorImpl> aaIdInterceptorProvider;

  private final Provider<FingerprintInterceptorImpl> fingerprintInterceptorProvider;

  private final Provider<AcceptLanguageInterceptorImpl> acceptLanguageInterceptorProvider;

  private final Provider<LocationInterceptorImpl> locationInterceptorProvider;

  private final Provider<LoginInterceptorImpl> loginInterceptorProvider;

  private final Provider<UserAgentInterceptorImpl> userAgentInterceptorProvider;

  /**
   * The ChuckerInterceptor is injected like the others, so the graph must bind one even though
   * this factory only forwards it.
   */
  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  /**
   * The only dependency that is not an interceptor; it is passed last to newInstance and to the
   * OkHttpClientProvider constructor.
   */
  private final Provider<LogOutOnAccessDeniedAuthenticator> logOutOnAccessDeniedAuthenticatorProvider;

  /**
   * Stores the providers without calling any of them, so no interceptor is built until get() runs.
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
    // Each of the eight providers is queried once per call, left to right in field order, and a
    // fresh OkHttpClientProvider is built each time. If one provider throws, the ones after it are
    // not queried and nothing is returned.
    return newInstance(aaIdInterceptorProvider.get(), fingerprintInterceptorProvider.get(), acceptLanguageInterceptorProvider.get(), locationInterceptorProvider.get(), loginInterceptorProvider.get(), userAgentInterceptorProvider.get(), chuckerInterceptorProvider.get(), logOutOnAccessDeniedAuthenticatorProvider.get());
  }

  /**
   * Static wrapper over the constructor. Adding a dependency means updating this parameter list,
   * the constructor, the fields, get() and newInstance together, keeping the same order in all
   * five.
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
   * Also usable without Dagger: passing already built interceptors here skips the providers
   * entirely and calls the OkHttpClientProvider constructor with the same eight arguments in the
   * same order.
   */
  public static OkHttpClientProvider newInstance(AaidInterceptorImpl aaIdInterceptor,
      FingerprintInterceptorImpl fingerprintInterceptor,
      AcceptLanguageInterceptorImpl acceptLanguageInterceptor,
      LocationInterceptorImpl locationInterceptor, LoginInterceptorImpl loginInterceptor,
      UserAgentInterceptorImpl userAgentInterceptor, ChuckerInterceptor chuckerInterceptor,
      LogOutOnAccessDeniedAuthenticator logOutOnAccessDeniedAuthenticator) {
    return new OkHttpClientProvider(aaIdInterceptor, fingerprintInterceptor, acceptLanguageInterceptor, locationInterceptor, loginInterceptor, userAgentInterceptor, chuckerInterceptor, logOutOnAccessDeniedAuthenticator);
  }
}
