/*
 * Supplies a ChuckerInterceptor to Dagger by passing an Android Context to
 * InterceptorModule.INSTANCE.providesChuckerInterceptor. create() wraps the Context provider, and
 * get() resolves it and calls the static method, which requires a non-null result.
 */
package com.example.core_network.di;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.minevex.core_network.di.InterceptorModule;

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
    // The Context is resolved on every call, and each get() runs the module method again.
    return providesChuckerInterceptor(contextProvider.get());
  }

  public static InterceptorModule_ProvidesChuckerInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new InterceptorModule_ProvidesChuckerInterceptorFactory(contextProvider);
  }

  public static ChuckerInterceptor providesChuckerInterceptor(Context context) {
    // A null return from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(InterceptorModule.INSTANCE.providesChuckerInterceptor(context));
  }
}
