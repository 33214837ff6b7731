/*
 * Registers BaseCancellationFlowInputViewModel with Hilt through two Dagger modules that use the
 * same lazy class key. One module maps the key to the view model itself, and the other maps it to
 * a flag.
 */
package com.minevex.cancellationflow.main.input.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BaseCancellationFlowInputViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected view model into a map of ViewModel values keyed by its class, so a lookup
     * by class can find it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BaseCancellationFlowInputViewModel.class)
    public abstract ViewModel binds(BaseCancellationFlowInputViewModel baseCancellationFlowInputViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a constant true under the same key to a map of booleans. Only the key being present
     * matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BaseCancellationFlowInputViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  private BaseCancellationFlowInputViewModel_HiltModules() {
  }
}
