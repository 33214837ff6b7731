/*
 * Dagger factory that builds HerFilterRepository around a FilterStorage. The stored provider is
 * resolved on each get(), which calls newInstance() and so returns a new repository per call
 * unless the binding that uses this factory adds scoping. create() only wraps the provider.
 */
package com.minevex.her.settings;

import com.minevex.her.models.storedvariables.FilterStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HerFilterRepository_Factory implements Factory<HerFilterRepository> {
  private final Provider<FilterStorage> filterStorageProvider;

  public HerFilterRepository_Factory(Provider<FilterStorage> filterStorageProvider) {
    this.filterStorageProvider = filterStorageProvider;
  }

  @Override
  public HerFilterRepository get() {
    return newInstance(filterStorageProvider.get());
  }

  public static HerFilterRepository_Factory create(
      Provider<FilterStorage> filterStorageProvider) {
    return new HerFilterRepository_Factory(filterStorageProvider);
  }

  public static HerFilterRepository newInstance(FilterStorage filterStorage) {
    return new HerFilterRepository(filterStorage);
  }
}
