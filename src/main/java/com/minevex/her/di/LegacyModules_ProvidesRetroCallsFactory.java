/*
 * Supplies RetroCalls by handing an OkHttpClientProvider from the graph to
 * LegacyModules.INSTANCE.providesRetroCalls.
 */
package com.minevex.her.di;

import com.minevex.core_network.core.OkHttpClientProvider;
import com.minevex.her.util.network.RetroCalls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegacyModules_ProvidesRetroCallsFactory implements Factory<RetroCalls> {
  /**
   * This is a javax Provider that wraps an OkHttpClientProvider object. get() unwraps one level,
   * so the module receives the OkHttpClientProvider itself, not an OkHttp client.
   */
  private final Provider<OkHttpClientProvider> okHttpClientProvider;

  public LegacyModules_ProvidesRetroCallsFactory(
      Provider<OkHttpClientProvider> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RetroCalls get() {
    return providesRetroCalls(okHttpClientProvider.get());
  }

  public static LegacyModules_ProvidesRetroCallsFactory create(
      Provider<OkHttpClientProvider> okHttpClientProvider) {
    return new LegacyModules_ProvidesRetroCallsFactory(okHttpClientProvider);
  }

  public static RetroCalls providesRetroCalls(OkHttpClientProvider okHttpClientProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(LegacyModules.INSTANCE.providesRetroCalls(okHttpClientProvider));
  }
}
