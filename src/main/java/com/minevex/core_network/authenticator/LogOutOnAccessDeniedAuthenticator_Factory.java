/*
 * Dagger factory that builds LogOutOnAccessDeniedAuthenticator from a SessionManager provider.
 * get() fetches the session manager and passes it to newInstance, which calls the constructor.
 */
package com.minevex.core_network.authenticator;

import com.minevex.corecontracts.sessionmanager.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogOutOnAccessDeniedAuthenticator_Factory implements Factory<LogOutOnAccessDeniedAuthenticator> {
  /**
   * Supplies the SessionManager handed to each new authenticator; it is queried once per get()
   * call.
   */
  private final Provider<SessionManager> herSessionManagerProvider;

  public LogOutOnAccessDeniedAuthenticator_Factory(
      Provider<SessionManager> herSessionManagerProvider) {
    this.herSessionManagerProvider = herSessionManagerProvider;
  }

  @Override
  public LogOutOnAccessDeniedAuthenticator get() {
    return newInstance(herSessionManagerProvider.get());
  }

  /**
   * Only stores the provider, so no SessionManager is requested until get() runs.
   */
  public static LogOutOnAccessDeniedAuthenticator_Factory create(
      Provider<SessionManager> herSessionManagerProvider) {
    return new LogOutOnAccessDeniedAuthenticator_Factory(herSessionManagerProvider);
  }

  public static LogOutOnAccessDeniedAuthenticator newInstance(SessionManager herSessionManager) {
    return new LogOutOnAccessDeniedAuthenticator(herSessionManager);
  }
}
