/*
 * Builds a BlurStrategy.AsyncFactory from an AbTestsRepositoryImpl through the HerDaggerModule
 * companion. The repository Provider is stored at construction but queried only inside get(), so
 * the repository is resolved when a strategy factory is requested, not when the wiring is built.
 * Each get() asks the companion method again, and nothing is cached here.
 */
package com.minevex.her.di;

import com.minevex.coredata.abtest.AbTestsRepositoryImpl;
import com.minevex.coreui.blur.BlurStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HerDaggerModule_Companion_ProvideBlurStrategyFactoryAsyncFactory implements Factory<BlurStrategy.AsyncFactory> {
  private final Provider<AbTestsRepositoryImpl> repositoryProvider;

  public HerDaggerModule_Companion_ProvideBlurStrategyFactoryAsyncFactory(
      Provider<AbTestsRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BlurStrategy.AsyncFactory get() {
    // Fetches the repository first, then passes it to the static path, so both entry points share
    // the null check.
    return provideBlurStrategyFactoryAsync(repositoryProvider.get());
  }

  public static HerDaggerModule_Companion_ProvideBlurStrategyFactoryAsyncFactory create(
      Provider<AbTestsRepositoryImpl> repositoryProvider) {
    return new HerDaggerModule_Companion_ProvideBlurStrategyFactoryAsyncFactory(repositoryProvider);
  }

  /**
   * Callers that already hold a repository can use this static path without creating a factory
   * instance.
   */
  public static BlurStrategy.AsyncFactory provideBlurStrategyFactoryAsync(
      AbTestsRepositoryImpl repository) {
    // Throws NullPointerException if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(HerDaggerModule.Companion.provideBlurStrategyFactoryAsync(repository));
  }
}
