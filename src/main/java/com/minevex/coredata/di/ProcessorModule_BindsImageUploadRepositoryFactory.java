/*
 * Supplies an ImageProcessor by taking an IO coroutine dispatcher and an Android Context from
 * their providers on each get() and passing them to ProcessorModule's singleton object. A null
 * result from the module is rejected.
 */
package com.minevex.coredata.di;

import android.content.Context;

import com.minevex.corecontracts.image.ImageProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProcessorModule_BindsImageUploadRepositoryFactory implements Factory<ImageProcessor> {
  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<Context> contextProvider;

  public ProcessorModule_BindsImageUploadRepositoryFactory(Provider<CoroutineDispatcher> ioProvider,
      Provider<Context> contextProvider) {
    this.ioProvider = ioProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageProcessor get() {
    // Both providers are asked on every call, dispatcher first, so each get() runs the module
    // method again.
    return bindsImageUploadRepository(ioProvider.get(), contextProvider.get());
  }

  public static ProcessorModule_BindsImageUploadRepositoryFactory create(
      Provider<CoroutineDispatcher> ioProvider, Provider<Context> contextProvider) {
    return new ProcessorModule_BindsImageUploadRepositoryFactory(ioProvider, contextProvider);
  }

  public static ImageProcessor bindsImageUploadRepository(CoroutineDispatcher io, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(ProcessorModule.INSTANCE.bindsImageUploadRepository(io, context));
  }
}
