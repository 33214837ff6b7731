/*
 * Exposes FeatureNotificationDi.INSTANCE.providesNewMatchUseCase as a factory with no inputs,
 * shared through one lazily built instance.
 */
package com.minevex.feature_notification_section;

import com.minevex.corecontracts.match.NewMatchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureNotificationDi_ProvidesNewMatchUseCaseFactory implements Factory<NewMatchUseCase> {
  @Override
  public NewMatchUseCase get() {
    return providesNewMatchUseCase();
  }

  public static FeatureNotificationDi_ProvidesNewMatchUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewMatchUseCase providesNewMatchUseCase() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(FeatureNotificationDi.INSTANCE.providesNewMatchUseCase());
  }

  private static final class InstanceHolder {
    private static final FeatureNotificationDi_ProvidesNewMatchUseCaseFactory INSTANCE = new FeatureNotificationDi_ProvidesNewMatchUseCaseFactory();
  }
}
