/*
 * Supplies an AdConsentManager to Dagger by handing four dependencies to
 * GdprModule.INSTANCE.providesHerADConsent. Each get() call resolves the dispatcher, context,
 * preferences and HerAppLovin providers in that order. It passes the results through the static
 * method, which callers that already hold the dependencies can also use directly.
 */
package com.minevex.her.gdpr;

import android.content.Context;

import com.minevex.core_android.applovin.HerAppLovin;
import com.minevex.corecontracts.gdpr.AdConsentManager;
import com.minevex.corecontracts.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GdprModule_ProvidesHerADConsentFactory implements Factory<AdConsentManager> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<HerAppLovin> herAppLovinProvider;

  public GdprModule_ProvidesHerADConsentFactory(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<HerAppLovin> herAppLovinProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.herAppLovinProvider = herAppLovinProvider;
  }

  @Override
  public AdConsentManager get() {
    // The values are fetched fresh on every call, and nothing is cached here.
    return providesHerADConsent(dispatcherProvider.get(), contextProvider.get(), preferencesProvider.get(), herAppLovinProvider.get());
  }

  public static GdprModule_ProvidesHerADConsentFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<HerAppLovin> herAppLovinProvider) {
    return new GdprModule_ProvidesHerADConsentFactory(dispatcherProvider, contextProvider, preferencesProvider, herAppLovinProvider);
  }

  /**
   * Unlike HerAdConsent_Factory.newInstance, this goes through the module method, so the concrete
   * AdConsentManager returned is whatever GdprModule builds.
   */
  public static AdConsentManager providesHerADConsent(CoroutineDispatcher dispatcher,
      Context context, Preferences preferences, HerAppLovin herAppLovin) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // the graph never receives a null AdConsentManager from here.
    return Preconditions.checkNotNullFromProvides(GdprModule.INSTANCE.providesHerADConsent(dispatcher, context, preferences, herAppLovin));
  }
}
