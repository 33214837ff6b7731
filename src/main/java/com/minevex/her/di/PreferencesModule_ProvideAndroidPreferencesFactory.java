/*
 * Supplies the Preferences built by the PreferencesModule object from a Context. The Context
 * Provider is saved at construction and queried on each get(). The module result is then checked
 * for null, and this class caches nothing.
 */
package com.minevex.her.di;

import android.content.Context;

import com.minevex.corecontracts.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideAndroidPreferencesFactory implements Factory<Preferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvideAndroidPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    // Asks for a Context on every call, so each request sees whatever Context the Provider
    // currently gives.
    return provideAndroidPreferences(contextProvider.get());
  }

  public static PreferencesModule_ProvideAndroidPreferencesFactory create(
      Provider<Context> contextProvider) {
    // Wraps the given Provider in a new factory each time.
    return new PreferencesModule_ProvideAndroidPreferencesFactory(contextProvider);
  }

  public static Preferences provideAndroidPreferences(Context context) {
    // A null Preferences from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideAndroidPreferences(context));
  }
}
