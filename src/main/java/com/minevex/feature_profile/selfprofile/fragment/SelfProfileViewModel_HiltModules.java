/*
 * Registers SelfProfileViewModel in Hilt's view-model maps through two Dagger modules that share
 * one class key. BindsModule exposes the instance as a ViewModel, and KeyModule contributes a true
 * entry that marks the class as present.
 */
package com.minevex.feature_profile.selfprofile.fragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelfProfileViewModel_HiltModules {
  private SelfProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * LazyClassKey keys the entry by class without loading that class until the map entry is read.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SelfProfileViewModel.class)
    public abstract ViewModel binds(SelfProfileViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @LazyClassKey(SelfProfileViewModel.class)
    @IntoMap
    public static boolean provide() {
      return true;
    }
  }
}
