/*
 * Supplies an ImageLoader.Builder for a Context through the NetworkModule companion. The Context
 * Provider is stored and read on each get(), and the builder returned by the companion is checked
 * for null. No builder is kept here, so any reuse comes from the companion method or from a
 * surrounding scope.
 */
package com.minevex.her.di;

import android.content.Context;

import com.minevex.coreui.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideImageLoaderBuilderFactory implements Factory<ImageLoader.Builder> {
  private final Provider<Context> contextProvider;

  public NetworkModule_Companion_ProvideImageLoaderBuilderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader.Builder get() {
    // Obtains the Context at request time rather than at construction.
    return provideImageLoaderBuilder(contextProvider.get());
  }

  public static NetworkModule_Companion_ProvideImageLoaderBuilderFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_Companion_ProvideImageLoaderBuilderFactory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context; get() also routes through it.
   */
  public static ImageLoader.Builder provideImageLoaderBuilder(Context context) {
    // Throws NullPointerException if the companion returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideImageLoaderBuilder(context));
  }
}
