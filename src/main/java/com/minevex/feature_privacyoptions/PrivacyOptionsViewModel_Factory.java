/*
 * Builds PrivacyOptionsViewModel for Dagger from six providers: a coroutine dispatcher, the
 * privacy repository, the ad consent manager, the session manager, a HerAppLovin instance and the
 * analytics tracker. The constructor and create only store the providers, and nothing is fetched
 * until get runs. get asks each provider for a value and passes the six results to newInstance,
 * which calls the view model constructor in the same order. Callers that already hold a dispatcher
 * and collaborators can call newInstance directly and skip the providers.
 */
package com.minevex.feature_privacyoptions;

import com.minevex.core_android.applovin.HerAppLovin;
import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.gdpr.AdConsentManager;
import com.minevex.corecontracts.privacy.PrivacyRepository;
import com.minevex.corecontracts.sessionmanager.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PrivacyOptionsViewModel_Factory implements Factory<PrivacyOptionsViewModel> {
  // The view model receives whichever dispatcher the graph binds for this provider, so the
  // dispatcher can be swapped without changing the view model.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  private final Provider<AdConsentManager> adConsentManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<HerAppLovin> herAppLovinProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public PrivacyOptionsViewModel_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<AdConsentManager> adConsentManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<HerAppLovin> herAppLovinProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
    this.adConsentManagerProvider = adConsentManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.herAppLovinProvider = herAppLovinProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public PrivacyOptionsViewModel get() {
    // Each call builds a new view model and queries all six providers again, in constructor order.
    return newInstance(dispatcherProvider.get(), privacyRepositoryProvider.get(), adConsentManagerProvider.get(), sessionManagerProvider.get(), herAppLovinProvider.get(), analyticsTrackerProvider.get());
  }

  public static PrivacyOptionsViewModel_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<AdConsentManager> adConsentManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<HerAppLovin> herAppLovinProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new PrivacyOptionsViewModel_Factory(dispatcherProvider, privacyRepositoryProvider, adConsentManagerProvider, sessionManagerProvider, herAppLovinProvider, analyticsTrackerProvider);
  }

  public static PrivacyOptionsViewModel newInstance(CoroutineDispatcher dispatcher,
      PrivacyRepository privacyRepository, AdConsentManager adConsentManager,
      SessionManager sessionManager, HerAppLovin herAppLovin, AnalyticsTracker analyticsTracker) {
    // The parameter order must stay aligned with the view model constructor. All six types differ,
    // so a mismatched order fails to compile instead of passing the wrong collaborator.
    return new PrivacyOptionsViewModel(dispatcher, privacyRepository, adConsentManager, sessionManager, herAppLovin, analyticsTracker);
  }
}
