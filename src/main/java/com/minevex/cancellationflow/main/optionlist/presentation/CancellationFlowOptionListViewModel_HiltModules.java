/*
 * Places CancellationFlowOptionListViewModel into Hilt's view model maps through two Dagger
 * modules that share one lazy class key. The class key ties the view model binding to its boolean
 * marker.
 */
package com.minevex.cancellationflow.main.optionlist.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CancellationFlowOptionListViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel map entry under its own class key, so the bound
     * instance is reached by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CancellationFlowOptionListViewModel.class)
    public abstract ViewModel binds(CancellationFlowOptionListViewModel cancellationFlowOptionListViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Records a true value under the same key in a boolean map. The entry's presence is what
     * counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CancellationFlowOptionListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  private CancellationFlowOptionListViewModel_HiltModules() {
  }
}
