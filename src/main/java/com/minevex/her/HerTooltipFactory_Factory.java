/*
 * Builds a HerTooltipFactory from a Context supplied by a provider. get() looks the context up on
 * each call and passes it to newInstance, which calls the constructor directly.
 */
package com.minevex.her;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HerTooltipFactory_Factory implements Factory<HerTooltipFactory> {
  private final Provider<Context> contextProvider;

  public HerTooltipFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HerTooltipFactory get() {
    // Nothing is cached here, so each get() builds a new HerTooltipFactory.
    return newInstance(contextProvider.get());
  }

  public static HerTooltipFactory_Factory create(Provider<Context> contextProvider) {
    return new HerTooltipFactory_Factory(contextProvider);
  }

  public static HerTooltipFactory newInstance(Context context) {
    return new HerTooltipFactory(context);
  }
}
