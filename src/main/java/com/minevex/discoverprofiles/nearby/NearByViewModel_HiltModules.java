/*
 * Registers NearByViewModel under its own class key in two Dagger maps. KeyModule adds the value
 * true for that key, and BindsModule maps the same key to the view model as a ViewModel.
 */
package com.minevex.discoverprofiles.nearby;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NearByViewModel_HiltModules {
  /**
   * Private, so the outer class is never instantiated and serves only to hold the two modules.
   */
  private NearByViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NearByViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NearByViewModel.class)
    public abstract ViewModel binds(NearByViewModel vm);
  }
}
