/*
 * Registers WhoViewedMeViewModel under its class key twice: once as a ViewModel map entry, and
 * once with the flag true in a map of booleans.
 */
package com.minevex.discoverprofiles.whoviewedme;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WhoViewedMeViewModel_HiltModules {
  private WhoViewedMeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body: the entry's value is whatever binding exists for
     * WhoViewedMeViewModel, exposed as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WhoViewedMeViewModel.class)
    public abstract ViewModel binds(WhoViewedMeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WhoViewedMeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
