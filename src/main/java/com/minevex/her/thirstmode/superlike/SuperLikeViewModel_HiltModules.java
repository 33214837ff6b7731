/*
 * Registers SuperLikeViewModel in two maps keyed by class. BindsModule maps the class to the view
 * model itself as a ViewModel. KeyModule maps the same class key to the constant true, letting the
 * class be known without building it.
 */
package com.minevex.her.thirstmode.superlike;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SuperLikeViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules and is never instantiated.
   */
  private SuperLikeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SuperLikeViewModel.class)
    public abstract ViewModel binds(SuperLikeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SuperLikeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
