/*
 * Supplies a NewMatchUseCase from the singleton FeaturedAllLikesDi module object, with a null
 * check. The factory has no state, so create returns one lazily built shared instance.
 */
package com.minevex.feature_alllikes;

import com.minevex.corecontracts.match.NewMatchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeaturedAllLikesDi_ProvidesNewMatchUseCaseFactory implements Factory<NewMatchUseCase> {
  @Override
  public NewMatchUseCase get() {
    return providesNewMatchUseCase();
  }

  public static FeaturedAllLikesDi_ProvidesNewMatchUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewMatchUseCase providesNewMatchUseCase() {
    return Preconditions.checkNotNullFromProvides(FeaturedAllLikesDi.INSTANCE.providesNewMatchUseCase());
  }

  private static final class InstanceHolder {
    private static final FeaturedAllLikesDi_ProvidesNewMatchUseCaseFactory INSTANCE = new FeaturedAllLikesDi_ProvidesNewMatchUseCaseFactory();
  }
}
