/*
 * Builds the FilterStorage from an injected Context. get pulls the Context from contextProvider
 * and passes it to provideFilterStorageDataSource on the module's shared INSTANCE. No result is
 * kept here, so each get call reaches the module method again.
 */
package com.minevex.her.di;

import android.content.Context;

import com.minevex.her.models.storedvariables.FilterStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HerCoreModule_ProvideFilterStorageDataSourceFactory implements Factory<FilterStorage> {
  private final Provider<Context> contextProvider;

  public HerCoreModule_ProvideFilterStorageDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FilterStorage get() {
    return provideFilterStorageDataSource(contextProvider.get());
  }

  public static HerCoreModule_ProvideFilterStorageDataSourceFactory create(
      Provider<Context> contextProvider) {
    return new HerCoreModule_ProvideFilterStorageDataSourceFactory(contextProvider);
  }

  public static FilterStorage provideFilterStorageDataSource(Context context) {
    // A null result from the module is rejected with NullPointerException rather than being handed
    // to dependents.
    return Preconditions.checkNotNullFromProvides(HerCoreModule.INSTANCE.provideFilterStorageDataSource(context));
  }
}
