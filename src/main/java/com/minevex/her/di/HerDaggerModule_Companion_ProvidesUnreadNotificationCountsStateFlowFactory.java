package com.minevex.her.di;

import com.minevex.her.notifications.UnreadNotificationLiveState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HerDaggerModule_Companion_ProvidesUnreadNotificationCountsStateFlowFactory implements Factory<UnreadNotificationLiveState> {
  @Override
  public UnreadNotificationLiveState get() {
    return providesUnreadNotificationCountsStateFlow();
  }

  public static HerDaggerModule_Companion_ProvidesUnreadNotificationCountsStateFlowFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static UnreadNotificationLiveState providesUnreadNotificationCountsStateFlow() {
    // A null from the module fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(HerDaggerModule.Companion.providesUnreadNotificationCountsStateFlow());
  }

  /**
   * The single shared factory is created when create() first touches this class, and class
   * initialization makes that happen once without locks.
   */
  private static final class InstanceHolder {
    private static final HerDaggerModule_Companion_ProvidesUnreadNotificationCountsStateFlowFactory INSTANCE = new HerDaggerModule_Companion_ProvidesUnreadNotificationCountsStateFlowFactory();
  }
}
