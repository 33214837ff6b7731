/*
 * Creates ImageUploadRepositoryImpl objects for Dagger from two providers, one for a coroutine
 * dispatcher and one for an ImageServiceDataSource. create() wraps the providers in a factory,
 * get() resolves both on every call, and newInstance() makes the constructor call.
 */
package com.minevex.coredata.upload;

import com.minevex.core_network.datasources.upload.ImageServiceDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ImageUploadRepositoryImpl_Factory implements Factory<ImageUploadRepositoryImpl> {
  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<ImageServiceDataSource> imageServiceDataSourceProvider;

  public ImageUploadRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioProvider,
      Provider<ImageServiceDataSource> imageServiceDataSourceProvider) {
    this.ioProvider = ioProvider;
    this.imageServiceDataSourceProvider = imageServiceDataSourceProvider;
  }

  @Override
  public ImageUploadRepositoryImpl get() {
    // A new repository is built on every call; this factory caches nothing itself.
    return newInstance(ioProvider.get(), imageServiceDataSourceProvider.get());
  }

  public static ImageUploadRepositoryImpl_Factory create(Provider<CoroutineDispatcher> ioProvider,
      Provider<ImageServiceDataSource> imageServiceDataSourceProvider) {
    return new ImageUploadRepositoryImpl_Factory(ioProvider, imageServiceDataSourceProvider);
  }

  /**
   * Callable without any providers when a dispatcher and a data source are already available.
   */
  public static ImageUploadRepositoryImpl newInstance(CoroutineDispatcher io,
      ImageServiceDataSource imageServiceDataSource) {
    return new ImageUploadRepositoryImpl(io, imageServiceDataSource);
  }
}
