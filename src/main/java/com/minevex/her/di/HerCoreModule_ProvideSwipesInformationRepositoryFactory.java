/*
 * Provides the swipes information repository. get takes a Context from its provider and passes it
 * to provideSwipesInformationRepository on the module's shared INSTANCE, rejecting a null result.
 * The static provide method skips the provider for code that already holds a Context.
 */
package com.minevex.her.di;

import android.content.Context;

import com.minevex.corecontracts.meet.SwipesInformationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HerCoreModule_ProvideSwipesInformationRepositoryFactory implements Factory<SwipesInformationRepository> {
  private final Provider<Context> contextProvider;

  public HerCoreModule_ProvideSwipesInformationRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SwipesInformationRepository get() {
    return provideSwipesInformationRepository(contextProvider.get());
  }

  public static HerCoreModule_ProvideSwipesInformationRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new HerCoreModule_ProvideSwipesInformationRepositoryFactory(contextProvider);
  }

  public static SwipesInformationRepository provideSwipesInformationRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(HerCoreModule.INSTANCE.provideSwipesInformationRepository(context));
  }
}
