/*
 * Creates ImageProcessorImpl objects by taking an IO dispatcher and an Android Context from their
 * providers on every get(). It passes them to the constructor through newInstance and keeps no
 * instance between calls.
 */
package com.minevex.coredata.image;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ImageProcessorImpl_Factory implements Factory<ImageProcessorImpl> {
  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<Context> contextProvider;

  public ImageProcessorImpl_Factory(Provider<CoroutineDispatcher> ioProvider,
      Provider<Context> contextProvider) {
    this.ioProvider = ioProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageProcessorImpl get() {
    return newInstance(ioProvider.get(), contextProvider.get());
  }

  public static ImageProcessorImpl_Factory create(Provider<CoroutineDispatcher> ioProvider,
      Provider<Context> contextProvider) {
    return new ImageProcessorImpl_Factory(ioProvider, contextProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller that already holds a dispatcher and a
   * Context can build the processor without a factory.
   */
  public static ImageProcessorImpl newInstance(CoroutineDispatcher io, Context context) {
    return new ImageProcessorImpl(io, context);
  }
}
