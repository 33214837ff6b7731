/*
 * Builds a new AndroidPreferences for Dagger on every get(), reading the Context from the stored
 * provider at that moment. newInstance does the same for a caller that already has a Context.
 */
package com.minevex.core_storage.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidPreferences_Factory implements Factory<AndroidPreferences> {
  private final Provider<Context> contextProvider;

  public AndroidPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static AndroidPreferences_Factory create(Provider<Context> contextProvider) {
    return new AndroidPreferences_Factory(contextProvider);
  }

  public static AndroidPreferences newInstance(Context context) {
    return new AndroidPreferences(context);
  }
}
