/*
 * Registers ProfileActivityViewModel in two Dagger map multibindings keyed lazily by its class:
 * BindsModule maps the class to the view model under the ViewModel type, and KeyModule maps the
 * same class to true. None of these classes can be instantiated.
 */
package com.minevex.feature_profile.profile.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileActivityViewModel_HiltModules {
  private ProfileActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileActivityViewModel.class)
    public abstract ViewModel binds(ProfileActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileActivityViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
