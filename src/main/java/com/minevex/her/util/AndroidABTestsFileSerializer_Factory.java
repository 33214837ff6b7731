/*
 * Dagger factory that builds an AndroidABTestsFileSerializer from a Context provider: get reads
 * the provider once per call and passes the result to newInstance, so every call yields a new
 * serializer.
 */
package com.minevex.her.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidABTestsFileSerializer_Factory implements Factory<AndroidABTestsFileSerializer> {
  private final Provider<Context> contextProvider;

  public AndroidABTestsFileSerializer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidABTestsFileSerializer get() {
    // Nothing is cached here, so any scoping must come from the component that holds this factory.
    return newInstance(contextProvider.get());
  }

  public static AndroidABTestsFileSerializer_Factory create(Provider<Context> contextProvider) {
    return new AndroidABTestsFileSerializer_Factory(contextProvider);
  }

  public static AndroidABTestsFileSerializer newInstance(Context context) {
    return new AndroidABTestsFileSerializer(context);
  }
}
