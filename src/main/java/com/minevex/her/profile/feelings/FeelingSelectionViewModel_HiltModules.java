/*
 * Registers FeelingSelectionViewModel with Hilt. BindsModule adds the view model to the ViewModel
 * map, and KeyModule adds a true marker to a boolean map. Both entries sit under the same class
 * key, which is what ties the marker to the binding.
 */
package com.minevex.her.profile.feelings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FeelingSelectionViewModel_HiltModules {
  private FeelingSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(FeelingSelectionViewModel.class)
    @IntoMap
    public abstract ViewModel binds(FeelingSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FeelingSelectionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
