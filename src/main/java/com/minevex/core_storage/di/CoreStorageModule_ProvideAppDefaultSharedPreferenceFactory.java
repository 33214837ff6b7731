/*
 * Hands Dagger a Preferences built by
 * CoreStorageModule.INSTANCE.provideAppDefaultSharedPreference. Each get() pulls the Context from
 * the provider at call time, not at construction. The static helper does the same work for callers
 * that already hold a Context.
 */
package com.minevex.core_storage.di;

import android.content.Context;

import com.minevex.corecontracts.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreStorageModule_ProvideAppDefaultSharedPreferenceFactory implements Factory<Preferences> {
  private final Provider<Context> contextProvider;

  public CoreStorageModule_ProvideAppDefaultSharedPreferenceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    return provideAppDefaultSharedPreference(contextProvider.get());
  }

  public static CoreStorageModule_ProvideAppDefaultSharedPreferenceFactory create(
      Provider<Context> contextProvider) {
    return new CoreStorageModule_ProvideAppDefaultSharedPreferenceFactory(contextProvider);
  }

  public static Preferences provideAppDefaultSharedPreference(Context context) {
    // A null result from the module raises an exception here, so consumers of Preferences never
    // receive null from this binding.
    return Preconditions.checkNotNullFromProvides(CoreStorageModule.INSTANCE.provideAppDefaultSharedPreference(context));
  }
}
