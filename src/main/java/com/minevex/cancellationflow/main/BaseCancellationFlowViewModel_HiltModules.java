/*
 * Registers BaseCancellationFlowViewModel in the view model maps through two Dagger modules that
 * use the same lazy class key. BindsModule maps the key to the view model binding. KeyModule maps
 * the same key to true, which marks the class as present.
 */
package com.minevex.cancellationflow.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BaseCancellationFlowViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BaseCancellationFlowViewModel.class)
    public abstract ViewModel binds(BaseCancellationFlowViewModel baseCancellationFlowViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BaseCancellationFlowViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  private BaseCancellationFlowViewModel_HiltModules() {
  }
}
