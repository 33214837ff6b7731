/*
 * Supplies UserAgentInterceptorImpl instances for Dagger from an Android Context; get() resolves
 * the Context provider and passes the value to newInstance(), which calls the constructor.
 */
package com.example.core_network.interceptors;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAgentInterceptorImpl_Factory implements Factory<UserAgentInterceptorImpl> {
  private final Provider<Context> contextProvider;

  public UserAgentInterceptorImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentInterceptorImpl get() {
    // Every call creates a new interceptor; this factory caches nothing.
    return newInstance(contextProvider.get());
  }

  public static UserAgentInterceptorImpl_Factory create(Provider<Context> contextProvider) {
    return new UserAgentInterceptorImpl_Factory(contextProvider);
  }

  public static UserAgentInterceptorImpl newInstance(Context context) {
    return new UserAgentInterceptorImpl(context);
  }
}
