/*
 * Turns the graph's Android Context into the Preferences binding by calling
 * LegacyModules.INSTANCE.provideAndroidPreferences.
 */
package com.minevex.her.di;

import android.content.Context;

import com.minevex.corecontracts.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegacyModules_ProvideAndroidPreferencesFactory implements Factory<Preferences> {
  private final Provider<Context> contextProvider;

  public LegacyModules_ProvideAndroidPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    // Every get() queries the context provider and calls the module method again. Any reuse of one
    // Preferences object has to come from scoping outside this class.
    return provideAndroidPreferences(contextProvider.get());
  }

  public static LegacyModules_ProvideAndroidPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new LegacyModules_ProvideAndroidPreferencesFactory(contextProvider);
  }

  public static Preferences provideAndroidPreferences(Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(LegacyModules.INSTANCE.provideAndroidPreferences(context));
  }
}
