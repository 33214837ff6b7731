/*
 * Registers DiscoverTabbedViewModel in Hilt's view model maps through two Dagger modules.
 * BindsModule maps the class key to the view model binding as a ViewModel. KeyModule maps the same
 * class key to the constant true.
 */
package com.minevex.her.discover;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DiscoverTabbedViewModel_HiltModules {
  private DiscoverTabbedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DiscoverTabbedViewModel.class)
    public abstract ViewModel binds(DiscoverTabbedViewModel viewModel);
  }

  @dagger.Module
  public final static class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DiscoverTabbedViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
