/*
 * Builds HerAppLovinImpl objects for Dagger: get() pulls a Context from the stored provider on
 * each call and passes it to newInstance, so every call constructs a new instance rather than
 * returning a shared one.
 */
package com.minevex.her.ads;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HerAppLovinImpl_Factory implements Factory<HerAppLovinImpl> {
  private final Provider<Context> contextProvider;

  public HerAppLovinImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HerAppLovinImpl get() {
    return newInstance(contextProvider.get());
  }

  public static HerAppLovinImpl_Factory create(Provider<Context> contextProvider) {
    return new HerAppLovinImpl_Factory(contextProvider);
  }

  // Static entry point so code that already holds a Context can build the object without going
  // through a provider.
  public static HerAppLovinImpl newInstance(Context context) {
    return new HerAppLovinImpl(context);
  }
}
