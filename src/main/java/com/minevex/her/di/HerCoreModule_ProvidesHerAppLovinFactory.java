/*
 * Provides an instance of this factory's declared type from a Context alone. get resolves
 * contextProvider when called and passes the result to the module's matching provides method on
 * INSTANCE. A null from the module throws NullPointerException, and no result is cached here.
 */
package com.minevex.her.di;

import android.content.Context;

import com.minevex.core_android.applovin.HerAppLovin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HerCoreModule_ProvidesHerAppLovinFactory implements Factory<HerAppLovin> {
  private final Provider<Context> contextProvider;

  public HerCoreModule_ProvidesHerAppLovinFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HerAppLovin get() {
    return providesHerAppLovin(contextProvider.get());
  }

  public static HerCoreModule_ProvidesHerAppLovinFactory create(Provider<Context> contextProvider) {
    return new HerCoreModule_ProvidesHerAppLovinFactory(contextProvider);
  }

  public static HerAppLovin providesHerAppLovin(Context context) {
    return Preconditions.checkNotNullFromProvides(HerCoreModule.INSTANCE.providesHerAppLovin(context));
  }
}
