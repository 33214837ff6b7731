/*
 * Registers OnlineNowViewModel in two Dagger multibinding maps keyed by its class. BindsModule
 * maps the class to the view model itself, typed as ViewModel, and KeyModule maps the same key to
 * true.
 */
package com.minevex.discoverprofiles.onlinenow;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnlineNowViewModel_HiltModules {
  private OnlineNowViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(OnlineNowViewModel.class)
    public abstract ViewModel binds(OnlineNowViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(OnlineNowViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
