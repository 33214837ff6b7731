/*
 * Produces SyncPreferences for Dagger through CoreStorageModule.INSTANCE.provideSyncPreferences.
 * It reads the Context from the stored provider on every get(). The static provideSyncPreferences
 * can be called directly with a Context.
 */
package com.minevex.core_storage.di;

import android.content.Context;

import com.minevex.corecontracts.preferences.SyncPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreStorageModule_ProvideSyncPreferencesFactory implements Factory<SyncPreferences> {
  private final Provider<Context> contextProvider;

  public CoreStorageModule_ProvideSyncPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncPreferences get() {
    return provideSyncPreferences(contextProvider.get());
  }

  public static CoreStorageModule_ProvideSyncPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new CoreStorageModule_ProvideSyncPreferencesFactory(contextProvider);
  }

  public static SyncPreferences provideSyncPreferences(Context context) {
    // The null check makes a module that returns null fail at this point, with the error tied to
    // this binding.
    return Preconditions.checkNotNullFromProvides(CoreStorageModule.INSTANCE.provideSyncPreferences(context));
  }
}
