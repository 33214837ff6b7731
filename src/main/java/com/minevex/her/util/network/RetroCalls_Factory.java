/*
 * Dagger factory that builds a RetroCalls from an OkHttpClientProvider. Each get() asks the
 * provider once and passes the result to newInstance, which constructs a new RetroCalls every
 * time. create() wraps a provider for the dependency graph.
 */
package com.minevex.her.util.network;

import com.minevex.core_network.core.OkHttpClientProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetroCalls_Factory implements Factory<RetroCalls> {
  private final Provider<OkHttpClientProvider> okHttpClientProvider;

  public RetroCalls_Factory(Provider<OkHttpClientProvider> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RetroCalls get() {
    return newInstance(okHttpClientProvider.get());
  }

  public static RetroCalls_Factory create(Provider<OkHttpClientProvider> okHttpClientProvider) {
    return new RetroCalls_Factory(okHttpClientProvider);
  }

  public static RetroCalls newInstance(OkHttpClientProvider okHttpClientProvider) {
    return new RetroCalls(okHttpClientProvider);
  }
}
