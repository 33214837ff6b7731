/*
 * Builds UserAgentInterceptorImpl objects from a Context provider that the constructor stores and
 * get() reads.
 */
package com.minevex.core_network.interceptors;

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
    // No instance is kept: every get() pulls a Context and constructs a new interceptor.
    // newInstance offers the same path for a Context already at hand.
    return newInstance(contextProvider.get());
  }

  public static UserAgentInterceptorImpl_Factory create(Provider<Context> contextProvider) {
    return new UserAgentInterceptorImpl_Factory(contextProvider);
  }

  public static UserAgentInterceptorImpl newInstance(Context context) {
    return new UserAgentInterceptorImpl(context);
  }
}
