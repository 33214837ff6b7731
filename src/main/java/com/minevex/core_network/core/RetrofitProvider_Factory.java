/*
 * Dagger factory that builds RetrofitProvider from an AppConfigRepository, an OkHttpClientProvider
 * and a Gson instance. Each get() resolves the three providers left to right and hands them to
 * newInstance, which calls the RetrofitProvider constructor, so a new RetrofitProvider comes back
 * on every call.
 */
package com.minevex.core_network.core;

import com.google.gson.Gson;
import com.minevex.corecontracts.appconfig.AppConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitProvider_Factory implements Factory<RetrofitProvider> {
  private final Provider<AppConfigRepository> appConfigDataSourceProvider;

  /**
   * Typed as Provider<OkHttpClientProvider>, so if that binding is unscoped, each get() here may
   * build a new OkHttpClientProvider along with all its interceptors.
   */
  private final Provider<OkHttpClientProvider> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitProvider_Factory(Provider<AppConfigRepository> appConfigDataSourceProvider,
      Provider<OkHttpClientProvider> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.appConfigDataSourceProvider = appConfigDataSourceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RetrofitProvider get() {
    return newInstance(appConfigDataSourceProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static RetrofitProvider_Factory create(
      Provider<AppConfigRepository> appConfigDataSourceProvider,
      Provider<OkHttpClientProvider> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new RetrofitProvider_Factory(appConfigDataSourceProvider, okHttpClientProvider, gsonProvider);
  }

  public static RetrofitProvider newInstance(AppConfigRepository appConfigDataSource,
      OkHttpClientProvider okHttpClientProvider, Gson gson) {
    return new RetrofitProvider(appConfigDataSource, okHttpClientProvider, gson);
  }
}
