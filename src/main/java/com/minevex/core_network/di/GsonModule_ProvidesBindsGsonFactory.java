/*
 * Exposes the Gson returned by GsonModule.INSTANCE.providesBindsGson() as an input-free Dagger
 * Factory, with one factory object shared through InstanceHolder.
 */
package com.minevex.core_network.di;

import com.google.gson.Gson;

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
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(GsonModule.INSTANCE.providesBindsGson());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initialises this holder once, on the first call to create().
     */
    private static final GsonModule_ProvidesBindsGsonFactory INSTANCE = new GsonModule_ProvidesBindsGsonFactory();
  }
}
