/*
 * Exposes GsonModule's Gson binding to Dagger through one lazily created factory; get() and the
 * static providesBindsGson() both call the GsonModule.INSTANCE method and reject a null result.
 */
package com.example.core_network.di;

import com.google.gson.Gson;
import com.minevex.core_network.di.GsonModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonModule_ProvidesBindsGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return providesBindsGson();
  }

  public static GsonModule_ProvidesBindsGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson providesBindsGson() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null Gson fails here rather than in code that uses it later.
    return Preconditions.checkNotNullFromProvides(GsonModule.INSTANCE.providesBindsGson());
  }

  private static final class InstanceHolder {
    private static final GsonModule_ProvidesBindsGsonFactory INSTANCE = new GsonModule_ProvidesBindsGsonFactory();
  }
}
