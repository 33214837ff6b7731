/*
 * Supplies Preferences to Dagger by calling provideAndroidPreferences on CoreStorageModule's
 * shared INSTANCE. Each get() first reads a fresh Context from the held provider. The static
 * method lets callers skip the factory.
 */
package com.minevex.core_storage.di;

import android.content.Context;

import com.minevex.corecontracts.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreStorageModule_ProvideAndroidPreferencesFactory implements Factory<Preferences> {
  private final Provider<Context> contextProvider;

  public CoreStorageModule_ProvideAndroidPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    return provideAndroidPreferences(contextProvider.get());
  }

  public static CoreStorageModule_ProvideAndroidPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new CoreStorageModule_ProvideAndroidPreferencesFactory(contextProvider);
  }

  public static Preferences provideAndroidPreferences(Context context) {
    // checkNotNullFromProvides throws at once if the module method returns null, so a missing
    // Preferences is caught here rather than at first use.
    return Preconditions.checkNotNullFromProvides(CoreStorageModule.INSTANCE.provideAndroidPreferences(context));
  }
}
