/*
 * Supplies RetrofitProvider instances for Dagger by combining an AppConfigRepository, an
 * OkHttpClientProvider and a Gson. get() resolves the three providers in that order and forwards
 * them to newInstance(), which calls the constructor with the same order.
 */
package com.example.core_network.core;

import com.google.gson.Gson;
import com.minevex.corecontracts.appconfig.AppConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitProvider_Factory implements Factory<RetrofitProvider> {
  private final Provider<AppConfigRepository> appConfigDataSourceProvider;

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
    // All three values are resolved before the constructor runs, so if any provider fails, no
    // RetrofitProvider is built.
    return newInstance(appConfigDataSourceProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static RetrofitProvider_Factory create(
      Provider<AppConfigRepository> appConfigDataSourceProvider,
      Provider<OkHttpClientProvider> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new RetrofitProvider_Factory(appConfigDataSourceProvider, okHttpClientProvider, gsonProvider);
  }

  /**
   * Lets a RetrofitProvider be built from resolved values without Provider wrappers.
   */
  public static RetrofitProvider newInstance(AppConfigRepository appConfigDataSource,
      OkHttpClientProvider okHttpClientProvider, Gson gson) {
    return new RetrofitProvider(appConfigDataSource, okHttpClientProvider, gson);
  }
}
