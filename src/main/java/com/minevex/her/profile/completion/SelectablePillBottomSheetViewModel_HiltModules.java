/*
 * Registers SelectablePillBottomSheetViewModel in Hilt's view-model maps. BindsModule puts the
 * view model itself into the ViewModel map, and KeyModule puts a true marker into a boolean map.
 * Both entries use the same class key, so the two maps must stay keyed alike for the lookup to
 * find the view model.
 */
package com.minevex.her.profile.completion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectablePillBottomSheetViewModel_HiltModules {
  private SelectablePillBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(SelectablePillBottomSheetViewModel.class)
    @IntoMap
    public abstract ViewModel binds(SelectablePillBottomSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectablePillBottomSheetViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
