/*
 * Registers ProfileFragmentViewModel in two Dagger map multibindings keyed lazily by its class:
 * BindsModule binds the view model itself under the ViewModel type, and KeyModule adds true for
 * the same class key. None of these classes can be instantiated.
 */
package com.minevex.feature_profile.profile.fragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileFragmentViewModel_HiltModules {
  private ProfileFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileFragmentViewModel.class)
    public abstract ViewModel binds(ProfileFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileFragmentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
