/*
 * Supplies the filter settings repository for dependency injection. get asks the injected
 * FilterStorage provider for a storage and hands it to the module's provideFilterRepository.
 * Nothing is cached in this class, and provideFilterRepository can also be called directly by code
 * that already holds a storage.
 */
package com.minevex.her.di;

import com.minevex.corecontracts.profilefilter.ProfileFilterContracts;
import com.minevex.her.models.storedvariables.FilterStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HerCoreModule_ProvideFilterRepositoryFactory implements Factory<ProfileFilterContracts.FilterSettingsRepository> {
  private final Provider<FilterStorage> storageProvider;

  public HerCoreModule_ProvideFilterRepositoryFactory(Provider<FilterStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public ProfileFilterContracts.FilterSettingsRepository get() {
    return provideFilterRepository(storageProvider.get());
  }

  public static HerCoreModule_ProvideFilterRepositoryFactory create(
      Provider<FilterStorage> storageProvider) {
    return new HerCoreModule_ProvideFilterRepositoryFactory(storageProvider);
  }

  public static ProfileFilterContracts.FilterSettingsRepository provideFilterRepository(FilterStorage storage) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // this method never returns null.
    return Preconditions.checkNotNullFromProvides(HerCoreModule.INSTANCE.provideFilterRepository(storage));
  }
}
