/*
 * Supplies a ChuckerInterceptor by passing a Context from the stored provider to
 * InterceptorModule.INSTANCE.providesChuckerInterceptor. get() does that lookup on each call,
 * while the static providesChuckerInterceptor lets callers pass a Context directly.
 */
package com.minevex.core_network.di;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterceptorModule_ProvidesChuckerInterceptorFactory implements Factory<ChuckerInterceptor> {
  private final Provider<Context> contextProvider;

  public InterceptorModule_ProvidesChuckerInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChuckerInterceptor get() {
    return providesChuckerInterceptor(contextProvider.get());
  }

  public static InterceptorModule_ProvidesChuckerInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new InterceptorModule_ProvidesChuckerInterceptorFactory(contextProvider);
  }

  public static ChuckerInterceptor providesChuckerInterceptor(Context context) {
    // checkNotNullFromProvides throws when the module method returns null, so neither get() nor
    // this method ever hands back null.
    return Preconditions.checkNotNullFromProvides(InterceptorModule.INSTANCE.providesChuckerInterceptor(context));
  }
}
