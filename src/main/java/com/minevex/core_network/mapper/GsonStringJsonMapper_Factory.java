/*
 * Builds GsonStringJsonMapper objects from a Gson provider and a DevLogger provider. get() reads
 * both and passes them to newInstance in that order.
 */
package com.minevex.core_network.mapper;

import com.google.gson.Gson;
import com.minevex.corecontracts.logger.DevLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GsonStringJsonMapper_Factory implements Factory<GsonStringJsonMapper> {
  private final Provider<Gson> gsonProvider;

  private final Provider<DevLogger> loggerProvider;

  public GsonStringJsonMapper_Factory(Provider<Gson> gsonProvider,
      Provider<DevLogger> loggerProvider) {
    this.gsonProvider = gsonProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GsonStringJsonMapper get() {
    // A new mapper is made on each call. Whether mappers share a Gson depends only on what
    // gsonProvider returns.
    return newInstance(gsonProvider.get(), loggerProvider.get());
  }

  public static GsonStringJsonMapper_Factory create(Provider<Gson> gsonProvider,
      Provider<DevLogger> loggerProvider) {
    return new GsonStringJsonMapper_Factory(gsonProvider, loggerProvider);
  }

  public static GsonStringJsonMapper newInstance(Gson gson, DevLogger logger) {
    return new GsonStringJsonMapper(gson, logger);
  }
}
