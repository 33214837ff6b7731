/*
 * Supplies LogOutOnAccessDeniedAuthenticator instances to Dagger without any dependencies; one
 * shared factory comes from create(), and each get() builds a new authenticator through
 * newInstance().
 */
package com.example.core_network.authenticator;

import dagger.internal.Factory;

public final class LogOutOnAccessDeniedAuthenticator_Factory implements Factory<LogOutOnAccessDeniedAuthenticator> {
  @Override
  public LogOutOnAccessDeniedAuthenticator get() {
    return newInstance();
  }

  public static LogOutOnAccessDeniedAuthenticator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogOutOnAccessDeniedAuthenticator newInstance() {
    return new LogOutOnAccessDeniedAuthenticator();
  }

  /**
   * The holder class is loaded only when create() first reads INSTANCE, so the shared factory is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final LogOutOnAccessDeniedAuthenticator_Factory INSTANCE = new LogOutOnAccessDeniedAuthenticator_Factory();
  }
}
