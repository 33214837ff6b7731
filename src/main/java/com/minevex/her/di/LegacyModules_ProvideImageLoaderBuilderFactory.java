/*
 * Supplies an ImageLoader.Builder built from the graph's Context by
 * LegacyModules.INSTANCE.provideImageLoaderBuilder. This is the type CommunityTabFragment receives
 * through its members injector.
 */
package com.minevex.her.di;

import android.content.Context;

import com.minevex.coreui.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegacyModules_ProvideImageLoaderBuilderFactory implements Factory<ImageLoader.Builder> {
  private final Provider<Context> contextProvider;

  public LegacyModules_ProvideImageLoaderBuilderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader.Builder get() {
    // The module method runs on every get(), so any sharing of one builder depends on how the
    // binding is scoped, not on this class.
    return provideImageLoaderBuilder(contextProvider.get());
  }

  public static LegacyModules_ProvideImageLoaderBuilderFactory create(
      Provider<Context> contextProvider) {
    return new LegacyModules_ProvideImageLoaderBuilderFactory(contextProvider);
  }

  public static ImageLoader.Builder provideImageLoaderBuilder(Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(LegacyModules.INSTANCE.provideImageLoaderBuilder(context));
  }
}
