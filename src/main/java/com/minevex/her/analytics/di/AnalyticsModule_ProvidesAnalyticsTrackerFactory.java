/*
 * Exposes AnalyticsModule.providesAnalyticsTracker as a Dagger factory that takes no inputs, so
 * one shared factory object serves every caller of create().
 */
package com.minevex.her.analytics.di;

import com.minevex.corecontracts.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_ProvidesAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  @Override
  public AnalyticsTracker get() {
    return providesAnalyticsTracker();
  }

  public static AnalyticsModule_ProvidesAnalyticsTrackerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsTracker providesAnalyticsTracker() {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.providesAnalyticsTracker());
  }

  // Holder class delays building the shared factory until create() first reads it, and class
  // initialization makes that happen once.
  private static final class InstanceHolder {
    private static final AnalyticsModule_ProvidesAnalyticsTrackerFactory INSTANCE = new AnalyticsModule_ProvidesAnalyticsTrackerFactory();
  }
}
