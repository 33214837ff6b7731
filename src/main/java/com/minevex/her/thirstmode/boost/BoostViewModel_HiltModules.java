/*
 * Registers BoostViewModel in two maps keyed by class. BindsModule maps the class to the view
 * model instance itself. KeyModule maps the same class key to the constant true, so the class can
 * be listed without building the view model.
 */
package com.minevex.her.thirstmode.boost;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BoostViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules and is never instantiated.
   */
  private BoostViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BoostViewModel.class)
    public abstract ViewModel binds(BoostViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BoostViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
