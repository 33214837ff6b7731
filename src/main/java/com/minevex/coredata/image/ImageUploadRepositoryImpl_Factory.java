/*
 * Supplies ImageUploadRepositoryImpl instances wired to an IO dispatcher and an
 * ImageServiceDataSource. The providers are kept as given and read lazily, so building the factory
 * resolves nothing. Each get() resolves both dependencies and constructs a new repository through
 * newInstance.
 */
package com.minevex.coredata.image;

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
    return newInstance(ioProvider.get(), imageServiceDataSourceProvider.get());
  }

  /**
   * Returns a new factory on each call. Two factories built from the same providers still produce
   * separate repositories, and any sharing of the dependencies depends on the providers
   * themselves.
   */
  public static ImageUploadRepositoryImpl_Factory create(Provider<CoroutineDispatcher> ioProvider,
      Provider<ImageServiceDataSource> imageServiceDataSourceProvider) {
    return new ImageUploadRepositoryImpl_Factory(ioProvider, imageServiceDataSourceProvider);
  }

  public static ImageUploadRepositoryImpl newInstance(CoroutineDispatcher io,
      ImageServiceDataSource imageServiceDataSource) {
    return new ImageUploadRepositoryImpl(io, imageServiceDataSource);
  }
}
