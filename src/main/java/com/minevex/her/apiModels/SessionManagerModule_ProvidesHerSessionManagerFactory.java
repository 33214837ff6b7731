/*
 * Routes the SessionManager binding through SessionManagerModule.providesHerSessionManager. get()
 * takes an AppsFlyerHer from the held provider and hands it to the module, so the module, not this
 * factory, decides which SessionManager object is returned. Each get() calls the module again, and
 * nothing is cached here.
 */
package com.minevex.her.apiModels;

import com.minevex.corecontracts.sessionmanager.SessionManager;
import com.minevex.her.models.analytics.AppsFlyerHer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionManagerModule_ProvidesHerSessionManagerFactory implements Factory<SessionManager> {
  private final Provider<AppsFlyerHer> appsFlyerHerProvider;

  public SessionManagerModule_ProvidesHerSessionManagerFactory(
      Provider<AppsFlyerHer> appsFlyerHerProvider) {
    this.appsFlyerHerProvider = appsFlyerHerProvider;
  }

  @Override
  public SessionManager get() {
    return providesHerSessionManager(appsFlyerHerProvider.get());
  }

  public static SessionManagerModule_ProvidesHerSessionManagerFactory create(
      Provider<AppsFlyerHer> appsFlyerHerProvider) {
    return new SessionManagerModule_ProvidesHerSessionManagerFactory(appsFlyerHerProvider);
  }

  public static SessionManager providesHerSessionManager(AppsFlyerHer appsFlyerHer) {
    // A null from the module raises an exception here, so an injected SessionManager is never
    // null.
    return Preconditions.checkNotNullFromProvides(SessionManagerModule.INSTANCE.providesHerSessionManager(appsFlyerHer));
  }
}
