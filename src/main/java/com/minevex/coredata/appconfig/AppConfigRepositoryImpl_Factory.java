/*
 * Builds AppConfigRepositoryImpl instances for Dagger from three providers that hold a Context, a
 * CoroutineDispatcher and Preferences. get() asks each provider for a value when it is called and
 * passes the values to newInstance, which is the one place the constructor runs. create only wraps
 * the providers into a factory.
 */
package com.minevex.coredata.appconfig;

import android.content.Context;

import com.minevex.corecontracts.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppConfigRepositoryImpl_Factory implements Factory<AppConfigRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Preferences> preferencesProvider;

  public AppConfigRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call reads every provider again, in the order context, dispatcher, preferences, and then
   * builds a new repository.
   */
  @Override
  public AppConfigRepositoryImpl get() {
    return newInstance(contextProvider.get(), dispatcherProvider.get(), preferencesProvider.get());
  }

  public static AppConfigRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Preferences> preferencesProvider) {
    return new AppConfigRepositoryImpl_Factory(contextProvider, dispatcherProvider, preferencesProvider);
  }

  public static AppConfigRepositoryImpl newInstance(Context context,
      CoroutineDispatcher dispatcher, Preferences preferences) {
    return new AppConfigRepositoryImpl(context, dispatcher, preferences);
  }
}
