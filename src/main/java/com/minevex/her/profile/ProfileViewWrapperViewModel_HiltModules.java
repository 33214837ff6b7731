/*
 * Adds ProfileViewWrapperViewModel to Hilt's view model multibindings. BindsModule binds the view
 * model into a map under its class key as a ViewModel, and KeyModule contributes true under the
 * same key. Both module constructors are private, so neither module can be instantiated.
 */
package com.minevex.her.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileViewWrapperViewModel_HiltModules {
  private ProfileViewWrapperViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileViewWrapperViewModel.class)
    public abstract ViewModel binds(ProfileViewWrapperViewModel viewModel);
  }

  @dagger.Module
  public final static class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileViewWrapperViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
