/*
 * Registers SelfProfileViewModel in two map bindings keyed by its class. BindsModule maps that key
 * to the view model itself as a ViewModel, and KeyModule maps the same key to true.
 */
package com.minevex.feature_memberhub.selfprofile.fragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelfProfileViewModel_HiltModules {
  /**
   * Holds only the two modules, and the private constructor keeps it from being instantiated.
   */
  private SelfProfileViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelfProfileViewModel.class)
    public abstract ViewModel binds(SelfProfileViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelfProfileViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
