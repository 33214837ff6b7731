/*
 * Builds FacePhotoRequiredViewModel objects for Dagger from three providers: an image processor,
 * an image upload repository and a user remote repository. create only wraps the providers. Each
 * get() pulls a value from every provider and passes them to newInstance, which calls the view
 * model constructor directly.
 */
package com.minevex.com.facephotorequired;

import com.minevex.corecontracts.image.ImageProcessor;
import com.minevex.corecontracts.image.ImageUploadRepository;
import com.minevex.corecontracts.user.UserRemoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacePhotoRequiredViewModel_Factory implements Factory<FacePhotoRequiredViewModel> {
  private final Provider<ImageProcessor> imageProcessorProvider;

  private final Provider<ImageUploadRepository> imageUploadRepositoryProvider;

  private final Provider<UserRemoteRepository> remoteUserRemoteRepositoryProvider;

  public FacePhotoRequiredViewModel_Factory(
      Provider<ImageProcessor> imageProcessorProvider,
      Provider<ImageUploadRepository> imageUploadRepositoryProvider,
      Provider<UserRemoteRepository> remoteUserRemoteRepositoryProvider) {
    this.imageProcessorProvider = imageProcessorProvider;
    this.imageUploadRepositoryProvider = imageUploadRepositoryProvider;
    this.remoteUserRemoteRepositoryProvider = remoteUserRemoteRepositoryProvider;
  }

  @Override
  public FacePhotoRequiredViewModel get() {
    // Providers are queried on every call in constructor-argument order, and nothing is cached
    // here. Whether the same dependency instance comes back depends on how each Provider is
    // scoped.
    return newInstance(imageProcessorProvider.get(), imageUploadRepositoryProvider.get(), remoteUserRemoteRepositoryProvider.get());
  }

  public static FacePhotoRequiredViewModel_Factory create(
      Provider<ImageProcessor> imageProcessorProvider,
      Provider<ImageUploadRepository> imageUploadRepositoryProvider,
      Provider<UserRemoteRepository> remoteUserRemoteRepositoryProvider) {
    return new FacePhotoRequiredViewModel_Factory(imageProcessorProvider, imageUploadRepositoryProvider, remoteUserRemoteRepositoryProvider);
  }

  /**
   * Static entry point for code that already holds the three dependencies, so it can build the
   * view model without going through providers.
   */
  public static FacePhotoRequiredViewModel newInstance(ImageProcessor imageProcessor,
      ImageUploadRepository imageUploadRepository, UserRemoteRepository remoteUserRemoteRepository) {
    return new FacePhotoRequiredViewModel(imageProcessor, imageUploadRepository, remoteUserRemoteRepository);
  }
}
