/*
 * Supplies the TooltipFactory binding by passing the graph's Context to
 * LegacyModules.INSTANCE.providesHerTooltipFactory.
 */
package com.minevex.her.di;

import android.content.Context;

import com.minevex.core_android.tooltip.TooltipFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegacyModules_ProvidesHerTooltipFactoryFactory implements Factory<TooltipFactory> {
  private final Provider<Context> contextProvider;

  public LegacyModules_ProvidesHerTooltipFactoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TooltipFactory get() {
    // The context provider is queried and the module method called on every get(). Whether the
    // result is shared depends on scoping outside this class.
    return providesHerTooltipFactory(contextProvider.get());
  }

  public static LegacyModules_ProvidesHerTooltipFactoryFactory create(
      Provider<Context> contextProvider) {
    return new LegacyModules_ProvidesHerTooltipFactoryFactory(contextProvider);
  }

  public static TooltipFactory providesHerTooltipFactory(Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(LegacyModules.INSTANCE.providesHerTooltipFactory(context));
  }
}
