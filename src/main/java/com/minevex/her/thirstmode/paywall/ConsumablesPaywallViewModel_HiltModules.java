/*
 * Registers ConsumablesPaywallViewModel in two maps keyed by class. BindsModule binds the class
 * key to the view model as a ViewModel. KeyModule binds the same key to the constant true, so the
 * class can be known without constructing it.
 */
package com.minevex.her.thirstmode.paywall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConsumablesPaywallViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules and is never instantiated.
   */
  private ConsumablesPaywallViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConsumablesPaywallViewModel.class)
    public abstract ViewModel binds(ConsumablesPaywallViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConsumablesPaywallViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
