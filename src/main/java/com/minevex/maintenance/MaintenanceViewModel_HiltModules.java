/*
 * Dagger modules that register MaintenanceViewModel in two maps, each keyed lazily by its class.
 * KeyModule adds a true marker entry. BindsModule binds the view model itself as a ViewModel, so a
 * map-based factory can create it by class.
 */
package com.minevex.maintenance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MaintenanceViewModel_HiltModules {
  private MaintenanceViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MaintenanceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MaintenanceViewModel.class)
    public abstract ViewModel binds(MaintenanceViewModel vm);
  }
}
