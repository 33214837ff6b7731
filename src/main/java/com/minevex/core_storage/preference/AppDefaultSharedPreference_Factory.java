/*
 * Creates a fresh AppDefaultSharedPreference on each get(), taking the Context from the provider
 * at call time. The static newInstance lets code outside Dagger build the same object from a
 * Context it already holds.
 */
package com.minevex.core_storage.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDefaultSharedPreference_Factory implements Factory<AppDefaultSharedPreference> {
  private final Provider<Context> contextProvider;

  public AppDefaultSharedPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDefaultSharedPreference get() {
    return newInstance(contextProvider.get());
  }

  public static AppDefaultSharedPreference_Factory create(Provider<Context> contextProvider) {
    return new AppDefaultSharedPreference_Factory(contextProvider);
  }

  public static AppDefaultSharedPreference newInstance(Context context) {
    return new AppDefaultSharedPreference(context);
  }
}
