/*
 * Builds HerAdConsent objects for Dagger by calling its constructor directly with a dispatcher,
 * context, preferences and HerAppLovin. get() resolves each of the four providers once per call
 * and forwards the results to newInstance. create() only wraps a set of providers in a new
 * factory.
 */
package com.minevex.her.gdpr;

import android.content.Context;

import com.minevex.core_android.applovin.HerAppLovin;
import com.minevex.corecontracts.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HerAdConsent_Factory implements Factory<HerAdConsent> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<HerAppLovin> herAppLovinProvider;

  public HerAdConsent_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider,
      Provider<HerAppLovin> herAppLovinProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.herAppLovinProvider = herAppLovinProvider;
  }

  @Override
  public HerAdConsent get() {
    // The argument order follows the HerAdConsent constructor. The four types all differ, so a
    // swap would not compile, but the order of the get() calls does set the order in which the
    // dependencies are created.
    return newInstance(dispatcherProvider.get(), contextProvider.get(), preferencesProvider.get(), herAppLovinProvider.get());
  }

  public static HerAdConsent_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider,
      Provider<HerAppLovin> herAppLovinProvider) {
    return new HerAdConsent_Factory(dispatcherProvider, contextProvider, preferencesProvider, herAppLovinProvider);
  }

  public static HerAdConsent newInstance(CoroutineDispatcher dispatcher, Context context,
      Preferences preferences, HerAppLovin herAppLovin) {
    return new HerAdConsent(dispatcher, context, preferences, herAppLovin);
  }
}
