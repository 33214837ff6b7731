/*
 * Creates HerSwipeInformationRepository objects for Dagger from a Context provider. The context is
 * fetched only when get runs, and each call hands it to newInstance for a fresh repository;
 * newInstance can also be called directly with a Context already at hand.
 */
package com.minevex.her.meet;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HerSwipeInformationRepository_Factory implements Factory<HerSwipeInformationRepository> {
  private final Provider<Context> contextProvider;

  public HerSwipeInformationRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HerSwipeInformationRepository get() {
    return newInstance(contextProvider.get());
  }

  public static HerSwipeInformationRepository_Factory create(
      Provider<Context> contextProvider) {
    return new HerSwipeInformationRepository_Factory(contextProvider);
  }

  public static HerSwipeInformationRepository newInstance(Context context) {
    return new HerSwipeInformationRepository(context);
  }
}
