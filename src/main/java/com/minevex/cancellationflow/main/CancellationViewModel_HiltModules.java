/*
 * Holds two Dagger modules that register CancellationViewModel under a lazily resolved class key.
 * BindsModule adds the view model to a map of ViewModel, and KeyModule adds true under the same
 * key to a map of booleans. Private constructors stop all three classes from being instantiated.
 */
package com.minevex.cancellationflow.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CancellationViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CancellationViewModel.class)
    public abstract ViewModel binds(CancellationViewModel cancellationViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CancellationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  private CancellationViewModel_HiltModules() {
  }
}
