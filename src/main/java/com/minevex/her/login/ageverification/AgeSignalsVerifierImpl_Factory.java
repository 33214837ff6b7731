/*
 * A Dagger Factory that yields AgeSignalsVerifierImpl objects built from a Context. get() pulls a
 * Context from the Provider on each call and hands it to newInstance, which calls the constructor.
 * create wraps a Provider in a new factory.
 */
package com.minevex.her.login.ageverification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgeSignalsVerifierImpl_Factory implements Factory<AgeSignalsVerifierImpl> {
  private final Provider<Context> contextProvider;

  public AgeSignalsVerifierImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AgeSignalsVerifierImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AgeSignalsVerifierImpl_Factory create(Provider<Context> contextProvider) {
    return new AgeSignalsVerifierImpl_Factory(contextProvider);
  }

  public static AgeSignalsVerifierImpl newInstance(Context context) {
    return new AgeSignalsVerifierImpl(context);
  }
}
