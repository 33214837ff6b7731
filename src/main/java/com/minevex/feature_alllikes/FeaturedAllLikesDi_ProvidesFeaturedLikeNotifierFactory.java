/*
 * Supplies a FeaturedLikeNotifier by asking the singleton FeaturedAllLikesDi module object for it.
 * The factory holds no state, so create returns one shared instance, built lazily in
 * InstanceHolder.
 */
package com.minevex.feature_alllikes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeaturedAllLikesDi_ProvidesFeaturedLikeNotifierFactory implements Factory<FeaturedLikeNotifier> {
  @Override
  public FeaturedLikeNotifier get() {
    return providesFeaturedLikeNotifier();
  }

  public static FeaturedAllLikesDi_ProvidesFeaturedLikeNotifierFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeaturedLikeNotifier providesFeaturedLikeNotifier() {
    // checkNotNullFromProvides throws if the module returns null, so get never hands out null.
    return Preconditions.checkNotNullFromProvides(FeaturedAllLikesDi.INSTANCE.providesFeaturedLikeNotifier());
  }

  private static final class InstanceHolder {
    private static final FeaturedAllLikesDi_ProvidesFeaturedLikeNotifierFactory INSTANCE = new FeaturedAllLikesDi_ProvidesFeaturedLikeNotifierFactory();
  }
}
